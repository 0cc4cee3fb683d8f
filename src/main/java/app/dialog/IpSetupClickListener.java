/*
 * Handles the IP setup dialog's buttons by mode: 0 connects to the typed address, 1 closes the
 * dialog, and any other mode opens help page mode 2. A connect first checks the text, then stores
 * a new device under that address as the selected one. It then asks ConnectionManager to connect
 * with the dialog as listener, so the result comes back through the dialog's ConnectionListener
 * methods.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.fenraren.discovery.UPnPDevice;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

public final class IpSetupClickListener implements View.OnClickListener {
    public final IpSetupDialog ipSetupDialog;
    public final int mode;

    public IpSetupClickListener(IpSetupDialog ipSetupDialog, int mode) {
        this.mode = mode;
        this.ipSetupDialog = ipSetupDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                IpSetupDialog ipSetupDialog = this.ipSetupDialog;
                String ip = ipSetupDialog.ipAddressEdit.getText().toString();
                if (ip.isEmpty()) {
                    Snackbar emptyBar = Snackbar.make(ipSetupDialog.connectButton, "IP Address is empty!", Snackbar.LENGTH_SHORT);
                    emptyBar.show();
                    return;
                }
                // This pattern also accepts partial addresses. A match only writes a log line and
                // does not gate the connect.
                if (ip.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                    Log.i("IPSetupDialog", "IP Matches");
                }
                // A full IPv4 address has three dots
                int dotCount = 0;
                for (int index = 0; index < ip.length(); index++) {
                    char charAt = ip.charAt(index);
                    if (charAt == '.') {
                        dotCount++;
                    }
                }
                // Fewer than three dots means an incomplete address. The input filter already
                // limits each part to three digits and at most 255.
                // A trailing dot leaves the last part empty, so that address is incomplete too.
                if (dotCount < 3 || ip.endsWith(".")) {
                    Snackbar incorrectBar = Snackbar.make(ipSetupDialog.connectButton, "IP Address is not correct!", Snackbar.LENGTH_SHORT);
                    incorrectBar.show();
                    return;
                }
                Snackbar connectingBar = Snackbar.make(ipSetupDialog.connectButton, "Connecting ...", Snackbar.LENGTH_SHORT);
                connectingBar.show();
                UPnPDevice uPnPDevice = new UPnPDevice(ip, "");
                uPnPDevice.setFriendlyName("IP: ".concat(ip));
                AdsHelper.setSelectedDevice(uPnPDevice);
                // No PIN is passed. If one is needed, the dialog's onPinRequired opens the PIN
                // dialog.
                ConnectionManager.instance.connect(ipSetupDialog.activity, null, ipSetupDialog);
                break;
            }
            case 1:
                this.ipSetupDialog.dismiss();
                break;
            default: {
                IpSetupDialog ipSetupDialog = this.ipSetupDialog;
                FragmentManager fragmentManager = ipSetupDialog.activity.getSupportFragmentManager();
                // Help is shown through the activity's fragment manager, because HelpDialog is a
                // DialogFragment while this dialog is a plain Dialog.
                new HelpDialog(ipSetupDialog.activity, 2).show(fragmentManager, "HelpDialog");
                break;
            }
        }
    }
}
