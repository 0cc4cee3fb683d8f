// Stand-in for Glide's hex digits, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package L1;

public final class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
