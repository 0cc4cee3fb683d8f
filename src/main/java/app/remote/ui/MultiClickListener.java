/*
 * Dispatches clicks for unrelated views by an action code fixed at construction, casting target to
 * the type that action expects. The targets are a device cell, an object of type j, an alert
 * button controller, an activity host, an action trigger, a toolbar, or, for any other code, a
 * navigation presenter. A target that does not match its code fails with ClassCastException only
 * at click time.
 */
package app.remote.ui;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.j;
import com.google.android.material.internal.NavigationMenuItemView;
import com.fenraren.discovery.UPnPDevice;

import java.util.ArrayList;

import actions.ActionTrigger;

import alert.AlertButtonController;

import flow.ActivityHost;

import androidx.appcompat.view.menu.MenuItemImpl;

import navigation.NavigationMenuAdapter;
import navigation.NavigationPresenter;

import listeners.ConnectionListener;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DeviceViewHolder holder = (DeviceViewHolder) this.target;
                DeviceListAdapter adapter = holder.adapter;
                ConnectionListener deviceSelectListener = adapter.deviceSelectListener;
                if (deviceSelectListener != null) {
                    ArrayList devices = adapter.devices;
                    // The position is read at click time, so the device chosen is the one
                    // currently bound to this cell.
                    deviceSelectListener.onDeviceSelected((UPnPDevice) devices.get(holder.getBindingAdapterPosition()));
                }
                return;
            case 1:
                j datePicker = (j) this.target;
                // Swaps q0 between 2 and 1 by calling i0 with the other value, and any other value
                // leaves it unchanged.
                int i = datePicker.q0;
                if (i == 2) {
                    datePicker.i0(1);
                    return;
                } else {
                    if (i == 1) {
                        datePicker.i0(2);
                        return;
                    }
                    return;
                }
            case 2:
                AlertButtonController dialog = (AlertButtonController) this.target;
                Button button = dialog.button;
                // The message is sent to the controller's handler, so the work runs later on that
                // handler's thread instead of inside the click.
                dialog.handler.obtainMessage(1, dialog.dialogInterface).sendToTarget();
                return;
            case 3:
                ActivityHost activity = (ActivityHost) this.target;
                // state is set before finish() so it already holds 2 when the activity starts
                // finishing.
                activity.state = 2;
                activity.hostActivity.finish();
                return;
            case 4:
                ((ActionTrigger) this.target).perform();
                return;
            case 5:
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.collapseActionView();
                return;
            default:
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavigationPresenter presenter = (NavigationPresenter) this.target;
                NavigationMenuAdapter menuHelper = presenter.menuAdapter;

                // i2 is a flag: 1 means a checkable item was performed and the menu view must be
                // refreshed afterwards.
                int i2 = 1;
                if (menuHelper != null) {
                    // Adapter updates are suspended while the item action runs, and they are
                    // re-enabled below whether or not it performed.
                    menuHelper.updateSuspended = true;
                }
                MenuItemImpl item2 = itemView.getItemData();
                boolean performed = presenter.menu.performItemAction(item2, presenter, 0);

                // Example: a non-checkable item that performs sets i2 to 0, so neither
                // setCheckedItem nor updateMenuView runs.
                if (item2 == null || !item2.isCheckable() || !performed) {
                    i2 = 0;
                } else {
                    presenter.menuAdapter.setCheckedItem(item2);
                }

                NavigationMenuAdapter menuHelper2 = presenter.menuAdapter;
                if (menuHelper2 != null) {
                    menuHelper2.updateSuspended = false;
                }
                if (i2 != 0) {
                    presenter.updateMenuView();
                    return;
                }
                return;

        }
    }
}
