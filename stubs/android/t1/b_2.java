// Stand-in for Glide's encode buffer, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package t1;

public class b_2 {
}
