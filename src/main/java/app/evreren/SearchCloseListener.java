package app.evreren;

import android.widget.SearchView;

// Listener to handle when the search view is closed
public final class SearchCloseListener implements SearchView.OnCloseListener {
        public final AppsFragment fragment;

        public SearchCloseListener(AppsFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public boolean onClose() {
                // When the search view is closed, show all apps
                fragment.showApps(fragment.allApps);
                // Returning true tells the SearchView the close was handled, so it skips its
                // default clear-and-collapse.
                return true;
        }
}
