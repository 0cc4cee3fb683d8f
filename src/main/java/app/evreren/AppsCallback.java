package app.evreren;

import android.util.Log;
import android.view.View;

import listeners.AppActionListener;
import models.AppEntry;

import com.fenraren.helpers.AdsHelper;

import java.util.ArrayList;

public final class AppsCallback implements AppActionListener {
        public final AppsFragment fragment;

        public AppsCallback(AppsFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void goBack() {
                if (fragment.isAdded()) {
                        fragment.requireActivity().onBackPressed();
                }
        }

        /**
         * loadApps calls this when no server address is set. In favorite mode the progress and
         * error views stay as updateMode left them.
         */
        public void showContent() {
                // Hide progress indicator and show error message if not in favorite mode
                if (!fragment.favoriteMode) {
                        fragment.progressIndicator.setVisibility(View.GONE);
                        fragment.connectionErrorText.setVisibility(View.VISIBLE);
                }
        }

        @Override
        public void toggleApp(AppEntry app) {
                // Toggle the favorite status of the app
                ArrayList<AppEntry> favoriteApps = AdsHelper.getFavoriteApps();

                // Membership is tested by package name. A favorite app is removed, any other is
                // appended, and the whole list is saved back.
                if (AdsHelper.getFavoritePackages().contains(app.packageName)) {
                        favoriteApps.remove(app);
                        Log.d("AppsFragment", "removing app " + app.toString());
                } else {
                        favoriteApps.add(app);
                        Log.d("AppsFragment", "adding app " + app.toString());
                }

                // Save the updated favorite apps list
                AdsHelper.saveFavoriteApps(favoriteApps);
                // The list is shown again under the search's query, so each row redraws its
                // favorite state.
                AppsFragment.filterApps(fragment, fragment.searchView.getQuery().toString());
                fragment.appsAdapter.notifyDataSetChanged();
        }
}
