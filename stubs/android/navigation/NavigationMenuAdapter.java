// Stand-in for the navigation menu's adapter, an internal of a library that app/remote/ui/MultiClickListener was taken from (not served under this name).
package navigation;

import android.view.MenuItem;

public class NavigationMenuAdapter {
    public boolean updateSuspended;
    public MenuItem checkedItem;

    public void setCheckedItem(MenuItem item) {
        checkedItem = item;
    }
}
