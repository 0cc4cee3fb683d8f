/*
 * Runs one UI step chosen by kind on the main thread's side, casting owner to the type that kind
 * expects. An owner of the wrong type throws ClassCastException when run is called. Every kind
 * other than 8, 9 and 12 takes the default branch, so the owner must then be a PostActionRunner.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog.ShortcutsDialog;
import app.dialog.TextInputDialog;
import app.evreren.PostActionRunner;

import com.fenraren.activities.ADManagerActivity;

/**
 * UI work posted for a screen, picked by kind: 8 ads removed on the purchase screen, 9 keyboard
 * for the text dialog, 12 shortcut rows rebuilt, 13 picture settings read again.
 */
public final class UiRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public UiRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                ADManagerActivity activity = (ADManagerActivity) owner;
                activity.removeAdsButton.setText("AD-FREE Experience");
                activity.removeAdsButton.setEnabled(false);
                break;
            }
            case 9: {
                // The dialog's inputView is cast to View because the soft keyboard is shown for a
                // view.
                View field = (View) ((TextInputDialog) owner).inputView;
                // The field takes focus first, so that showSoftInput is asked to show the keyboard
                // for the focused field.
                field.requestFocus();
                ((InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, 0);
                break;
            }
            case 12: {
                ShortcutsDialog dialog = (ShortcutsDialog) owner;
                // All three tabs are rebuilt together, so the dialog shows one consistent set of
                // shortcut rows.
                dialog.initVolumeUpTab();
                dialog.initVolumeDownTab();
                dialog.initPowerTab();
                break;
            }
            // Reached by kind 13 and by any other kind not named above.
            default: {
                PostActionRunner runner = (PostActionRunner) owner;
                runner.owner.showLoading(false, false);
                runner.owner.fetchSystemSettings();
                break;
            }
        }
    }
}
