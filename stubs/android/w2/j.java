// Stand-in for an ads result, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package w2;

public class j {
}
