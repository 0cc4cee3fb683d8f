// Stand-in for the navigation menu's presenter, an internal of a library that app/remote/ui/MultiClickListener was taken from (not served under this name).
package navigation;

import android.view.MenuItem;

public class NavigationPresenter {
    public NavigationMenuAdapter menuAdapter;
    public Menu menu;

    /** The presented menu: performs an item's action. */
    public static class Menu {
        public boolean performItemAction(MenuItem item, Object presenter, int flags) {
            return item != null && item.isEnabled();
        }
    }

    public void updateMenuView() {
    }
}
