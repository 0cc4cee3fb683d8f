// Stand-in for Glide's ResourceListener, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package r1;

public class r_2 {
}
