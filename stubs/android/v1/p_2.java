// Stand-in for Glide's ModelLoader, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

public class p_2 {
}
