// Stand-in for an ads logging flag, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package q2;

public final class g_2 {
    public static boolean b;
}
