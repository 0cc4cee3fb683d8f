// Stand-in for kotlinx's FlowCollector, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package q5;

public interface c_2 {
}
