// Stand-in for core's empty insets, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package K;

public final class c_2 {
    public static final Object e = "0,0,0,0";
}
