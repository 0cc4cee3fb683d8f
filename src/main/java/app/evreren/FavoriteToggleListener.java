/*
 * Switches AppsFragment between all-apps and favorites mode when a button in the toggle group
 * becomes checked. It saves the choice under KEY_FAVORITE_MODE and calls updateMode to redraw.
 */
package app.evreren;

import android.util.Log;

import com.fenraren.MyApplication;

import app.ads.ViewIds;

import com.google.android.material.button.MaterialButtonToggleGroup;

// Listener to handle favorite toggle button checked state changes
public final class FavoriteToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
        public final AppsFragment fragment;

        public FavoriteToggleListener(AppsFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onButtonChecked(MaterialButtonToggleGroup group, int buttonId, boolean isChecked) {
                Log.d("AppsFragment", "onButtonChecked --");
                // Unchecked events are ignored, so only the newly checked button decides the mode;
                // checked ids other than the two buttons change nothing.
                if (isChecked) {
                        if (buttonId == ViewIds.all_apps_button) {

                                fragment.favoriteMode = false;
                                // Persisting KEY_FAVORITE_MODE lets onViewCreated restore the same
                                // tab the next time the view is created.
                                MyApplication.sharedPreferences.edit().putBoolean("KEY_FAVORITE_MODE", false).apply();
                                fragment.updateMode();
                        } else if (buttonId == ViewIds.favorites_apps_button) {

                                // Here the preference is written before the field, unlike the
                                // all-apps branch; either way favoriteMode is set before
                                // updateMode reads it.
                                MyApplication.sharedPreferences.edit().putBoolean("KEY_FAVORITE_MODE", true).apply();
                                fragment.favoriteMode = true;
                                fragment.updateMode();
                        }
                }
        }
}
