// Stand-in for Glide's Options, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package p1;

public class g_2 {
}
