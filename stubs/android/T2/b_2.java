// Stand-in for a parcel helper, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package T2;

public final class b_2 {
    public static int a;
}
