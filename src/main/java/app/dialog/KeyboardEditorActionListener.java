/*
 * Lets the soft keyboard's Go action send the field's text, doing the same as the send button.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class KeyboardEditorActionListener implements TextView.OnEditorActionListener {
    public final TextInputDialog dialog;

    public KeyboardEditorActionListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions than Go return false so the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        // Returning true marks the action as handled, so the keyboard does not also run its
        // default behaviour. The text is sent as it stands, including an empty string.
        TextInputDialog textInputDialog = this.dialog;
        TextInputDialog.sendText(textInputDialog, ((TextInputEditText) textInputDialog.inputView).getText().toString());
        return true;
    }
}
