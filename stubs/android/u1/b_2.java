// Stand-in for Glide's GlideExecutor, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package u1;

public class b_2 {
}
