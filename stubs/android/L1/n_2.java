// Stand-in for Glide's hex digits, an internal of a library that app/bridge/TypedDelegate and com/fenraren/helpers/MiscHelper were taken from (not served under this name).
package L1;

public final class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    /** The shared buffer a SHA-256 digest is written into as hex. */
    public static final char[] b = new char[64];
}
