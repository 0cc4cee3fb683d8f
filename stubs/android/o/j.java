// Stand-in for appcompat's MenuBuilder.Callback, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package o;

import android.view.MenuItem;

public interface j {
    boolean n(l_2 menu, MenuItem item);

    void t(l_2 menu);
}
