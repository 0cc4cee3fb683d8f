/*
 * A plain dialog where the user types a device's IP address and connects to it; it also acts as
 * the ConnectionListener for that attempt. onCreate builds the view, attaches IpAddressInputFilter
 * to the field, and attaches IpSetupClickListener to the connect, close and help buttons. Each
 * connection callback hands a SetupResultRunnable to the activity's UI thread. It uses mode 0 when
 * a PIN is required, 1 when registered, and 2 when the connection fails or is lost.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import com.fenraren.tvremote.MainActivity;

import connection.ConnectionListener;

public final class IpSetupDialog extends Dialog implements ConnectionListener {
    /**
     * Host activity. runOnUiThread and the help dialog's fragment manager both come from it.
     */
    public final MainActivity activity;
    public Button connectButton;
    public EditText ipAddressEdit;

    public IpSetupDialog(MainActivity mainActivity) {
        super(mainActivity);
        this.activity = mainActivity;
    }

    @Override
    public final void onPinRequired() {
        SetupResultRunnable setupResultRunnable = new SetupResultRunnable(this, 0);
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the dialog work always happens on that thread.
        this.activity.runOnUiThread(setupResultRunnable);
    }

    @Override
    public final void onConnectionFailed() {
        SetupResultRunnable task = new SetupResultRunnable(this, 2);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onConnectionLost() {
        SetupResultRunnable task = new SetupResultRunnable(this, 2);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.ipsetup_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so back presses and outside taps leave it open. Only the
        // close button or a result dismisses it.
        setCancelable(false);
        this.ipAddressEdit = findViewById(ViewIds.ip_setup_edit_text);
        this.connectButton = findViewById(ViewIds.connect_ip_setup_button);
        Button closeButton = findViewById(ViewIds.close_button);
        Button helpButton = findViewById(ViewIds.help_button);
        this.connectButton.setOnClickListener(new IpSetupClickListener(this, 0));
        closeButton.setOnClickListener(new IpSetupClickListener(this, 1));
        helpButton.setOnClickListener(new IpSetupClickListener(this, 2));
        InputFilter[] filters = {new IpAddressInputFilter()};
        this.ipAddressEdit.setFilters(filters);
    }

    @Override
    public final void onRegistered() {
        SetupResultRunnable setupResultRunnable = new SetupResultRunnable(this, 1);
        this.activity.runOnUiThread(setupResultRunnable);
    }
}
