// Stand-in for the measurement consent status decoder, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package Y2;

public final class v0_2 {
    /** '+' granted, '0' denied, '1' policy; anything else uninitialized. */
    public static t0_2 b(char c) {
        switch (c) {
            case '+': return t0_2.GRANTED;
            case '0': return t0_2.DENIED;
            case '1': return t0_2.POLICY;
            default: return t0_2.UNINITIALIZED;
        }
    }
}
