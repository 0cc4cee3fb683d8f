// Stand-in for core's OnApplyWindowInsetsListener, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package S;

import android.view.View;

public interface p_2 {
    v0_2 h(View view, v0_2 insets);
}
