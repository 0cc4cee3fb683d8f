/*
 * Handles the device picker's button clicks, choosing the action by the type given at
 * construction: close, rescan or help.
 */
package app.billing;

import android.view.View;
import android.widget.Toast;

import com.fenraren.activities.DevicePickerActivity;
import com.fenraren.discovery.ssdp.client.SsdpClient;

import app.dialog.HelpDialog;

import androidx.fragment.app.FragmentManager;

public final class DevicePickerClickListener implements View.OnClickListener {
    public final int type;
    public final DevicePickerActivity activity;

    public DevicePickerClickListener(DevicePickerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DevicePickerActivity devicePickerActivity = this.activity;
        // Type 0 stops SSDP discovery when a client exists, then finishes the activity.
        switch (this.type) {
            case 0:
                SsdpClient ssdpClient = devicePickerActivity.ssdpClient;
                if (ssdpClient != null) {
                    ssdpClient.stopDiscovery();
                }
                devicePickerActivity.finish();
                return;
            case 1:
                // Type 1 counts rescans on the activity; the fifth tap (count 4 to 5) shows the
                // network hint and resets the count to 0, and discovery restarts every time.
                int attempts = devicePickerActivity.retryCount + 1;
                devicePickerActivity.retryCount = attempts;
                if (attempts > 4) {
                    Toast.makeText(devicePickerActivity, "If the app can't find any TV, Make sure your TV and the phone are connected to the same WiFi network and then close and open the app and try again! ", Toast.LENGTH_LONG).show();
                    devicePickerActivity.retryCount = 0;
                }
                devicePickerActivity.startDiscovery();
                return;
            // Any other type opens HelpDialog with argument 3 under the tag "HelpDialog".
            default:
                FragmentManager fragmentManager = devicePickerActivity.getSupportFragmentManager();
                new HelpDialog(devicePickerActivity, 3).show(fragmentManager, "HelpDialog");
                return;
        }
    }
}
