// Stand-in for core's WindowInsetsCompat, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package S;

/** Insets left (b), top (d), right (c) and bottom (a()), and the impl (a). */
public class v0_2 {
    public final int left, top, right, bottom;
    public final t0_2 a;

    public v0_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.a = new t0_2(this, left + "," + top + "," + right + "," + bottom);
    }

    public int b() {
        return left;
    }

    public int d() {
        return top;
    }

    public int c() {
        return right;
    }

    public int a() {
        return bottom;
    }
}
