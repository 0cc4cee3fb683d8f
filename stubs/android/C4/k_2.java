// Stand-in for a Firebase Sessions event encoder, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package C4;

public class k_2 {
    public final Object owner;

    public k_2(Object owner, int kind) {
        this.owner = owner;
    }
}
