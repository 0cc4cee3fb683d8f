/*
 * Sends clicks from the apps screen's buttons to AppsFragment, chosen by the integer given at
 * construction: 0 and 1 toggle the search bar, 2 reloads, 3 goes back, and any other value expands
 * the search view.
 */
package app.evreren;

import android.view.View;

import java.util.ArrayList;

// Listener for button clicks
public final class ButtonClickListener implements View.OnClickListener {
        public final int buttonId;
        public final AppsFragment fragment;

        public ButtonClickListener(AppsFragment fragment, int buttonId) {

                this.buttonId = buttonId;
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                switch (buttonId) {
                        case 0: // Cancel search button
                                fragment.toggleSearchBar();
                                break;
                        case 1: // Search button
                                fragment.toggleSearchBar();
                                break;
                        case 2: // Reload button

                                // Handing the adapter an empty list clears the old rows while the
                                // new request runs; allApps itself stays as it is.
                                fragment.appsAdapter.submitList(new ArrayList<>());

                                fragment.loadApps();
                                break;
                        case 3: // Close button
                                fragment.getHostActivity().onBackPressed();
                                break;
                        default: // Search view click
                                fragment.searchView.setIconified(false);
                                break;
                }
        }
}
