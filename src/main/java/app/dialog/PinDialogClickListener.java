/*
 * Handles the PIN dialog's reload, cancel and help buttons by mode. Mode 0 starts a new connection
 * with no PIN, and mode 1 closes the dialog. Any other mode opens help page mode 4 over whichever
 * host activity type shows the dialog. In the PIN layout the dialog's inputView holds the host
 * activity, which is why it is cast to Activity here.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.fenraren.activities.DevicePickerActivity;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.tvremote.MainActivity;

import androidx.fragment.app.FragmentManager;

import callbacks.DialogCallback;

public final class PinDialogClickListener implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final int mode;

    public PinDialogClickListener(TextInputDialog textInputDialog, int mode) {
        this.mode = mode;
        this.dialog = textInputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ConnectionManager connectionManager = ConnectionManager.instance;
                Activity activity = (Activity) this.dialog.inputView;
                // The host address is looked up but not used
                AdsHelper.getInetAddress().getHostAddress();
                // Connection results go to a DialogCallback built around this dialog with code 13,
                // the same as in the PIN submit paths.
                DialogCallback handler = new DialogCallback(this.dialog, 13);
                // The null PIN differs from the submit listeners, which pass the typed code.
                connectionManager.connect(activity, null, handler);
                break;
            }
            case 1:
                this.dialog.dismiss();
                break;
            default: {
                TextInputDialog textInputDialog = this.dialog;
                Activity activity = (Activity) textInputDialog.inputView;
                // Each host type supplies its own fragment manager. A host of any other type gets
                // no help dialog.
                if (activity instanceof MainActivity) {
                    FragmentManager fragmentManager = ((MainActivity) activity).getSupportFragmentManager();
                    new HelpDialog((Activity) textInputDialog.inputView, 4).show(fragmentManager, "HelpDialog");
                } else if (activity instanceof DevicePickerActivity) {
                    FragmentManager pickerFragmentManager = ((DevicePickerActivity) activity).getSupportFragmentManager();
                    new HelpDialog((Activity) textInputDialog.inputView, 4).show(pickerFragmentManager, "HelpDialog");
                }
                break;
            }
        }
    }
}
