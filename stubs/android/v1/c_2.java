// Stand-in for Glide's HttpGlideUrlLoader, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

public class c_2 extends p_2 {
    public c_2(y_2 cache, int kind) {
    }
}
