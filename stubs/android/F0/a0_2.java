// Stand-in for RecyclerView's LayoutManager, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package F0;

import android.view.View;
import android.view.ViewGroup;

public class a0_2 {
    public ViewGroup parent;
    public int o;

    public View u(int index) {
        return parent.getChildAt(index);
    }

    public int G() {
        return parent.getPaddingLeft();
    }

    public int D() {
        return parent.getPaddingRight();
    }
}
