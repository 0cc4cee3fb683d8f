/*
 * Shows discovered UPnP devices in a RecyclerView, one inflated cell per device with its friendly
 * name and host address. Taps reach deviceSelectListener through each cell's DeviceViewHolder,
 * which reads both the device list and the listener from this adapter.
 */
package app.remote.ui;

import app.ads.LayoutIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenraren.discovery.UPnPDevice;

import java.util.ArrayList;

import listeners.ConnectionListener;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * A null list counts as empty, so getItemCount returns 0 instead of failing.
     */
    public ArrayList devices;
    public final ConnectionListener deviceSelectListener;

    public DeviceListAdapter(ConnectionListener deviceSelectListener, ArrayList devices) {
        this.devices = devices;
        this.deviceSelectListener = deviceSelectListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.devices;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(LayoutIds.device_cell, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) itemHolder;
        UPnPDevice uPnPDevice = (UPnPDevice) this.devices.get(position);
        // A null element leaves the recycled cell showing the texts it was last bound with.
        if (uPnPDevice == null) {
            return;
        }
        deviceViewHolder.nameView.setText(uPnPDevice.getFriendlyName());
        deviceViewHolder.ipView.setText(uPnPDevice.getHostAddress());
    }
}
