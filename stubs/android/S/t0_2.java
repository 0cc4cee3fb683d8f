// Stand-in for core's WindowInsetsCompat.Impl, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package S;

public class t0_2 {
    public final v0_2 owner;
    public final Object systemWindowInsets;

    public t0_2(v0_2 owner, Object systemWindowInsets) {
        this.owner = owner;
        this.systemWindowInsets = systemWindowInsets;
    }

    public Object j() {
        return systemWindowInsets;
    }

    public v0_2 c() {
        return owner;
    }
}
