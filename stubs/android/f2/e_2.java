// Stand-in for an ads request, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package f2;

public class e_2 {
    public Object a;
}
