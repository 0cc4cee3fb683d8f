// Stand-in for RecyclerView's ViewBoundsCheck.Callback, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package E1;

import android.view.View;

public interface l_2 {
    int A(View view);

    View u(int index);

    int x();

    int l();

    int p(View view);
}
