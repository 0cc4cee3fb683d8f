// Stand-in for Glide's data cache key, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served under this name).
package r1;

public final class e_2 {
}
