/*
 * Error listener for settings fetches. Every kind hides the loading indicator, and kind 0 also
 * shows the fetch error message.
 */
package app.evreren;

import com.android.volley.VolleyError;

import com.android.volley.Response;

public final class SettingsErrorListener implements Response.ErrorListener {
   public final int kind;
   public final MoreControlsFragment owner;

   public SettingsErrorListener(MoreControlsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      switch (this.kind) {
         case 0:
            MoreControlsFragment fragment = this.owner;
            fragment.showLoading(false, false);
            fragment.showFetchError();
            break;
         case 1:
         // Kinds other than 0 behave as kind 1.
         default:
            this.owner.showLoading(false, false);
      }
   }
}
