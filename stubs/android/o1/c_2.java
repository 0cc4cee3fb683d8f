// Stand-in for Glide's GifHeaderParser, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package o1;

public class c_2 {
    public Object b;
    public Object c;
}
