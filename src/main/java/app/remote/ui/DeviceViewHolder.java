/*
 * Holds one device cell's two text views and forwards taps on the whole cell to the adapter's
 * selection listener through MultiClickListener action 0.
 */
package app.remote.ui;

import app.ads.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final DeviceListAdapter adapter;
    public final TextView nameView;
    public final TextView ipView;
    public final View itemView;

    public DeviceViewHolder(DeviceListAdapter deviceListAdapter, View view) {
        super(view);
        this.adapter = deviceListAdapter;
        this.nameView = view.findViewById(ViewIds.device_name);
        this.ipView = view.findViewById(ViewIds.device_ip);
        // The handler keeps only this holder, so the device is looked up when the tap happens.
        view.setOnClickListener(new MultiClickListener(this, 0));
        this.itemView = view;
    }
}
