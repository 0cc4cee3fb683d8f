// Stand-in for Glide's UriLoader, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package v1;

public class C_2 extends p_2 {
    public final Object factory;

    public C_2(Object factory) {
        this.factory = factory;
    }
}
