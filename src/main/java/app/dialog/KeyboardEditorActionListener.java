package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class KeyboardEditorActionListener implements TextView.OnEditorActionListener {
    public final TextInputDialog dialog;

    public KeyboardEditorActionListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 2 is IME_ACTION_GO. Other actions return false so the default handling still runs.
        if (actionId != 2) {
            return false;
        }
        TextInputDialog textInputDialog = this.dialog;
        // The cast holds only in mode 0, where inputView is the text field.
        TextInputDialog.sendText(textInputDialog, ((TextInputEditText) textInputDialog.inputView).getText().toString());
        return true;
    }
}
