// Stand-in for Kotlin's Duration conversion, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package L2;

public final class b_2 {
    /** The amount in the unit, in nanoseconds shifted left one bit as Kotlin stores it. */
    public static long w(int amount, m5.c_2 unit) {
        return (amount * 1_000_000_000L) << 1;
    }
}
