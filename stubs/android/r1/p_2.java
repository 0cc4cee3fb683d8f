// Stand-in for Glide's EngineJobListener, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package r1;

public class p_2 {
}
