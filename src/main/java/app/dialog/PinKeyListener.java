/*
 * Submits the typed PIN when Enter is pressed in the PIN field, doing the same as
 * PinSubmitClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import callbacks.DialogCallback;

import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;

public final class PinKeyListener implements View.OnKeyListener {
    public final TextInputDialog dialog;
    public final EditText pinEdit;

    public PinKeyListener(TextInputDialog textInputDialog, EditText editText) {
        this.dialog = textInputDialog;
        this.pinEdit = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Submit on Enter key down
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Only Enter's key-down gets here, so the matching key-up does not send the PIN a second
        // time. Other keys returned false above, so the field still takes digits.
        ConnectionManager connectionManager = ConnectionManager.instance;
        Activity activity = (Activity) this.dialog.inputView;
        String pin = this.pinEdit.getText().toString();
        // The host address is looked up but not used
        AdsHelper.getInetAddress().getHostAddress();
        DialogCallback callback = new DialogCallback(this.dialog, 13);
        // The PIN is sent as typed, with no length check. Results reach the dialog through the
        // DialogCallback.
        connectionManager.connect(activity, pin, callback);
        return true;
    }
}
