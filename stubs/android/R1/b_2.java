// Stand-in for a transport encoding, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package R1;

public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
