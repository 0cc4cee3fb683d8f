/*
 * Decides what the settings screen does after a request finishes. The listeners call complete on a
 * transport error or an "error" reply, and completeDelayed on any other reply. Kind 0 hides
 * loading and re-reads picture settings, plus system settings when the flag is set. Kind 1 either
 * sends a follow-up setting command or re-reads system settings, and after a successful reply
 * without the flag it waits three seconds before acting.
 */
package app.evreren;

import android.os.Handler;
import android.os.Looper;

import app.ui.UiRunnable;

public final class PostActionRunner {
   public final int kind;
   public final MoreControlsFragment owner;
   public final boolean retryOnFailure;

   public PostActionRunner(MoreControlsFragment owner, boolean retryOnFailure, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.retryOnFailure = retryOnFailure;
   }

   public final void complete() {
      MoreControlsFragment fragment;
      // Any kind other than 0 takes the kind 1 path.
      switch (this.kind) {
         case 0:
            fragment = this.owner;
            fragment.showLoading(false, false);
            fragment.fetchPictureSettings();
            if (this.retryOnFailure) {
               fragment.fetchSystemSettings();
            }

            return;
         case 1:
         default:
            fragment = this.owner;
            fragment.showLoading(false, false);
            if (this.retryOnFailure) {
               fragment.sendSettingCommand("x", "x", true);
            } else {
               fragment.fetchSystemSettings();
            }

            return;
      }
   }

   public final void completeDelayed() {
      MoreControlsFragment fragment;
      switch (this.kind) {
         case 0:
            fragment = this.owner;
            fragment.showLoading(false, false);
            fragment.fetchPictureSettings();
            if (this.retryOnFailure) {
               fragment.fetchSystemSettings();
            }

            return;
         case 1:
         default:
            if (this.retryOnFailure) {
               fragment = this.owner;
               fragment.showLoading(false, false);
               fragment.sendSettingCommand("x", "x", true);
            } else {
               (new Handler(Looper.getMainLooper())).postDelayed(new UiRunnable(this, 13), 3000L);
            }

            return;
      }
   }
}
