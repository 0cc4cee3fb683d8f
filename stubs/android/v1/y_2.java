// Stand-in for Glide's loader cache, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

public class y_2 {
    public y_2(int kind) {
    }
}
