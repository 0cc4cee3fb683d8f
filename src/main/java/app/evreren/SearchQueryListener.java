package app.evreren;

// Listener to handle search query changes
public final class SearchQueryListener implements android.widget.SearchView.OnQueryTextListener {
        public final AppsFragment fragment;

        public SearchQueryListener(AppsFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
                // Filter apps based on the query
                AppsFragment.filterApps(fragment, query);
                // Both handlers filter on every change and on submit. Returning false lets the
                // SearchView run its default action as well.
                return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
                // Filter apps based on the new text
                AppsFragment.filterApps(fragment, newText);
                return false;
        }
}
