/*
 * Runs one of several UI actions on a DevicePickerActivity, chosen by the type given at
 * construction.
 */
package app.billing;

import com.google.android.material.snackbar.Snackbar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenraren.activities.DevicePickerActivity;

public final class DevicePickerRunnable implements Runnable {
    public final int type;
    public final DevicePickerActivity activity;

    public DevicePickerRunnable(DevicePickerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DevicePickerActivity devicePickerActivity = this.activity;
        switch (this.type) {
            case 0:
                Toast.makeText(devicePickerActivity, "Unkown Error!", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // Type 1 loads the native ad only if none is loaded yet, so repeated runs do not
                // reload it.
                if (!devicePickerActivity.adLoaded) {
                    devicePickerActivity.loadNativeAd();
                    return;
                }
                return;
            case 2:
                // Type 2 shows the success snackbar and closes the picker only when the content
                // view is found; otherwise nothing happens.
                View contentView = devicePickerActivity.findViewById(android.R.id.content);
                if (contentView != null) {
                    Snackbar.make(contentView, "Registration Completed!\nYou can control your TV now!", Snackbar.LENGTH_SHORT).show();
                    devicePickerActivity.finish();
                    return;
                }
                return;
            // Any other type reports no device and starts a new DevicePickerActivity; the current
            // one is not finished here.
            default:
                Toast.makeText(devicePickerActivity, "No Device Found!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(devicePickerActivity, DevicePickerActivity.class);
                devicePickerActivity.startActivity(intent);
                return;
        }
    }
}
