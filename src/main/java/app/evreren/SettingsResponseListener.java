/*
 * Handles successful settings replies for the fragment, which is both the data sink and the tab
 * selection listener. Kind 0 reads picture settings from result[0] and passes each entry to
 * applyPictureSettings. Kind 1 reads the current power saving mode and rebuilds the power saving
 * tabs around it.
 */
package app.evreren;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsResponseListener implements Response.Listener {
   public final int kind;
   public final MoreControlsFragment owner;

   public SettingsResponseListener(MoreControlsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onResponse(Object response) {
      switch (this.kind) {
         case 0:
            JSONObject pictureResponse = (JSONObject)response;
            MoreControlsFragment pictureFragment = this.owner;
            // Loading is hidden before parsing, so it is cleared even when the reply is malformed.
            pictureFragment.showLoading(false, true);
            try {
               // Expects result to be an array whose first element is itself the array of setting
               // objects. A missing key or a non-array element throws and shows the fetch error,
               // while entries applied before a failing one stay applied.
               JSONArray settings = pictureResponse.getJSONArray("result").getJSONArray(0);
               for(int i = 0; i < settings.length(); ++i) {
                  pictureFragment.applyPictureSettings(settings.getJSONObject(i));
               }
            } catch (Exception e) {
               pictureFragment.showFetchError();
            }
            break;
         case 1:
         default:
            JSONObject powerResponse = (JSONObject)response;
            MoreControlsFragment powerFragment = this.owner;
            powerFragment.showLoading(false, false);

            try {
               JSONArray result = powerResponse.getJSONArray("result");
               String currentMode = result.getJSONObject(0).getString("mode");

               // The fragment is detached as tab listener while the tabs are rebuilt and
               // reattached at the end, so the select call below does not reach its onTabSelected.
               powerFragment.binding.powerSavingTabs.removeAllTabs();
               powerFragment.binding.powerSavingTabs.removeOnTabSelectedListener(powerFragment);

               // The 4 possible modes
               String[] modes = {"pictureOff", "high", "low", "off"};
               // Indexes match modes, so both arrays must keep the same order and length 4.
               String[] modeTitles = {"Picture Off", "High", "Low", "Off"};

               for(int j = 0; j < 4; ++j) {
                  String mode = modes[j];
                  if (!TextUtils.isEmpty(mode)) {
                     TabLayout.Tab tab = powerFragment.binding.powerSavingTabs.newTab();
                     tab.setText(modeTitles[j]);
                     tab.setTag("powerSavingMode");
                     // Tabs are added unselected, and only the tab matching currentMode is
                     // selected. For example, "low" matches j = 2, so the text becomes "Low" and
                     // the third tab is selected; a mode matching none of the four leaves the text
                     // as it was.
                     powerFragment.binding.powerSavingTabs.addTab(tab, false);

                     if (TextUtils.equals(mode, currentMode)) {
                        powerFragment.binding.powerSavingModeText.setText(modeTitles[j]);
                        if (powerFragment.binding.powerSavingTabs.getSelectedTabPosition() != j) {
                           tab.select();
                        }
                     }
                  }
               }
               powerFragment.binding.powerSavingTabs.addOnTabSelectedListener(powerFragment);
            } catch (Exception ignored) {}
      }
   }
}
