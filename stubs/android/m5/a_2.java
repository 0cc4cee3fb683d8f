// Stand-in for a Kotlin Duration, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package m5;

public class a_2 {
    public final long value;

    public a_2(long value) {
        this.value = value;
    }
}
