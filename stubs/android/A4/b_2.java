// Stand-in for a transport schedule callback, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package A4;

public class b_2 {
    public b_2(int kind) {
    }
}
