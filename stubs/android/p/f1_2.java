// Stand-in for Glide's engine job factory fields, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package p;

public class f1_2 {
    public Object a, b, c, d, e, f, g;
}
