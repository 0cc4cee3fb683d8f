/*
 * Volley success listener for one host's description request. It turns the XML into a UPnPDevice
 * and hands it to the picker. If the XML cannot be parsed, the device is dropped.
 */
package com.fenraren.discovery;

import android.util.Log;

import com.android.volley.Response;
import com.fenraren.activities.DevicePickerActivity;

/**
 * Reads a TV's UPnP description XML and offers the device to the picker, which keeps only the
 * expected maker's TVs.
 */
public final class DeviceDescriptionListener implements Response.Listener<String> {
    public final DevicePickerActivity activity;
    public final String host;

    public DeviceDescriptionListener(DevicePickerActivity activity, String host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onResponse(String xml) {
        UPnPDevice device = new UPnPDevice(host, "");
        try {
            device.update(xml);
        } catch (Exception e) {
            Log.d("DevicePickerActivity", "description of " + host + " unreadable: " + e);
            // An unreadable description is only logged, and nothing is offered to the picker.
            return;
        }
        // Reached only after a successful parse; names whose tags were missing are still null.
        activity.addSonyDevice(device);
    }
}
