// Stand-in for a transport event, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package R1;

public class a_2 {
    public final Object payload;
    public final c_2 priority;

    public a_2(Object payload, c_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
