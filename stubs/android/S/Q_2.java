// Stand-in for core's ViewCompat.dispatchApplyWindowInsets, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package S;

import android.view.View;

public final class Q_2 {
    public static void b(View view, v0_2 insets) {
        if (view != null) {
            view.requestApplyInsets();
        }
    }
}
