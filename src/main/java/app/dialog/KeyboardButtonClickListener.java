/*
 * Handles the keyboard text dialog's buttons. Mode 0 sends the typed text to the device, 1 empties
 * the field and sends an empty string, and any other mode closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class KeyboardButtonClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final int mode;

    public KeyboardButtonClickListener(TextInputDialog textInputDialog, int mode) {
        this.mode = mode;
        this.dialog = textInputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TextInputDialog textInputDialog = this.dialog;
                // inputView holds the text field only in the keyboard layout, which is the layout
                // that creates these listeners, so the cast holds there.
                TextInputDialog.sendText(textInputDialog, ((TextInputEditText) textInputDialog.inputView).getText().toString());
                break;
            }
            case 1: {
                TextInputDialog textInputDialog = this.dialog;
                ((TextInputEditText) textInputDialog.inputView).setText("");
                // The empty string is sent as well, so the device receives the cleared value along
                // with the field.
                TextInputDialog.sendText(textInputDialog, "");
                break;
            }
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
