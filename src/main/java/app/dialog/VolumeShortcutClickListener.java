/*
 * Handles the shortcuts dialog's buttons. Mode 0 resets the volume and power shortcut preferences,
 * and any other mode closes the dialog.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import com.fenraren.MyApplication;

import app.ui.UiRunnable;

public final class VolumeShortcutClickListener implements View.OnClickListener {
    public final ShortcutsDialog owner;
    public final int mode;

    public VolumeShortcutClickListener(ShortcutsDialog shortcutsDialog, int mode) {
        this.mode = mode;
        this.owner = shortcutsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Restore the default shortcut assignments
                ShortcutsDialog shortcutsDialog = this.owner;
                // Each key is written with its own editor and apply(). That updates the in-memory
                // preferences at once and writes to disk in the background. Power goes back to
                // 'none'.
                MyApplication.sharedPreferences.edit().putString("KEY_VOLUME_UP_SHORT", "volume up").apply();
                MyApplication.sharedPreferences.edit().putString("KEY_VOLUME_DOWN_SHORT", "volume down").apply();
                MyApplication.sharedPreferences.edit().putString("KEY_POWER_SHORT", "none").apply();
                // The Handler is bound to the looper of the thread handling the click, so the
                // UiRunnable for the dialog runs there about 100 ms later.
                new Handler().postDelayed(new UiRunnable(shortcutsDialog, 12), 100L);
                break;
            }
            default:
                this.owner.dismiss();
                break;
        }
    }
}
