// Stand-in for Glide's ModelLoaderFactory, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

public interface q_2 {
    p_2 o(v_2 multiFactory);
}
