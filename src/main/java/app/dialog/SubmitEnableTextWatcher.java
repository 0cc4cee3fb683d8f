/*
 * Turns the PIN submit button on once the field holds at least four characters.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class SubmitEnableTextWatcher implements TextWatcher {
    public final Button submitButton;

    public SubmitEnableTextWatcher(Button button) {
        this.submitButton = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Nothing here disables the button again. Typing '1234' enables it at full alpha, and
        // deleting back to '12' leaves it enabled.
        if (editable.length() >= 4) {
            this.submitButton.setEnabled(true);
            this.submitButton.setAlpha(1.0f);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
