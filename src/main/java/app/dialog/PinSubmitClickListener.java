/*
 * Sends the typed PIN to ConnectionManager when the submit button is tapped, together with the
 * dialog's host activity and a DialogCallback for the result.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import callbacks.DialogCallback;

import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;

public final class PinSubmitClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final EditText pinEdit;

    public PinSubmitClickListener(TextInputDialog textInputDialog, EditText editText) {
        this.dialog = textInputDialog;
        this.pinEdit = editText;
    }

    @Override
    public final void onClick(View view) {
        ConnectionManager connectionManager = ConnectionManager.instance;
        Activity activity = (Activity) this.dialog.inputView;
        // The text is read at tap time. SubmitEnableTextWatcher enables this button once four
        // characters are typed, but nothing here checks the length.
        String pin = this.pinEdit.getText().toString();
        // The host address is looked up but not used
        AdsHelper.getInetAddress().getHostAddress();
        DialogCallback callback = new DialogCallback(this.dialog, 13);
        connectionManager.connect(activity, pin, callback);
    }
}
