// Stand-in for a core compat wrapper, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package A4;

import android.view.View;

public class d_2 {
    public final Object wrapped;

    public d_2(View view, int kind) {
        this.wrapped = view;
    }

    public d_2(Object wrapped) {
        this.wrapped = wrapped;
    }
}
