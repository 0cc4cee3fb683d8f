// Stand-in for a task completion source, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package b3;

public class g_2 {
    public Object result;

    public void a(Object value) {
        result = value;
    }
}
