// Stand-in for core's WindowInsetsControllerCompat impl, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package S;

import android.view.View;
import android.view.WindowInsetsController;

public class u_2 {
    public View w;
    public WindowInsetsController x;

    public u_2(View view, int kind) {
        this.w = view;
    }
}
