// Stand-in for RecyclerView's LayoutParams, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F0;

import android.graphics.Rect;
import android.view.ViewGroup;

public class b0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public b0_2(int width, int height) {
        super(width, height);
    }
}
