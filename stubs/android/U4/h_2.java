// Stand-in for Kotlin's Unit, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package U4;

public final class h_2 {
    public static final h_2 a = new h_2();
}
