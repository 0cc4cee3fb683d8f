/*
 * Applies one connection result to the IP setup dialog on the UI thread. IpSetupDialog picks the
 * mode from its listener callbacks.
 */
package app.dialog;

import android.widget.Toast;

public final class SetupResultRunnable implements Runnable {
    public final IpSetupDialog ipSetupDialog;
    public final int mode;

    public SetupResultRunnable(IpSetupDialog ipSetupDialog, int mode) {
        this.mode = mode;
        this.ipSetupDialog = ipSetupDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                IpSetupDialog ipSetupDialog = this.ipSetupDialog;
                // When a PIN is required, the PIN dialog opens over the same activity before this
                // dialog closes, so the user goes straight to entering the code.
                new TextInputDialog(ipSetupDialog.activity).show();
                ipSetupDialog.dismiss();
                break;
            }
            case 2:
                // No TV at that address, or it failed: the dialog stays for another try.
                Toast.makeText(this.ipSetupDialog.activity, "No Device Found!", Toast.LENGTH_SHORT).show();
                break;
            // Mode 1, and any other unlisted value, means registration finished: a toast confirms
            // it and the dialog closes.
            default: {
                IpSetupDialog ipSetupDialog = this.ipSetupDialog;
                Toast.makeText(ipSetupDialog.activity, "Registration Completed!", Toast.LENGTH_SHORT).show();
                ipSetupDialog.dismiss();
                break;
            }
        }
    }
}
