/*
 * Handles the help dialog's buttons. Mode 0 opens the IP setup dialog and closes help; any other
 * mode only closes help.
 */
package app.dialog;

import android.view.View;

import com.fenraren.tvremote.MainActivity;

public final class HelpDialogClickListener implements View.OnClickListener {
    public final HelpDialog helpDialog;
    public final int mode;

    public HelpDialogClickListener(HelpDialog helpDialog, int mode) {
        this.mode = mode;
        this.helpDialog = helpDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HelpDialog helpDialog = this.helpDialog;
                // When the host is not a MainActivity nothing happens and the help stays open,
                // since IpSetupDialog takes that activity type.
                if (helpDialog.activity instanceof MainActivity) {
                    new IpSetupDialog((MainActivity) helpDialog.activity).show();
                    helpDialog.dismiss();
                }
                break;
            }
            default:
                this.helpDialog.dismiss();
                break;
        }
    }
}
