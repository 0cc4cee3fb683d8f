// Stand-in for core's ContentInfoCompat, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package S;

public class f_2 {
    public final A4.d_2 compat;

    public f_2(A4.d_2 compat) {
        this.compat = compat;
    }
}
