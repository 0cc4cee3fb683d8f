package app.ads;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenraren.tvremote.MainActivity;

/**
 * action 0 to 2 choose a screen or the drawer. Any other value opens the device picker.
 */
public final class MainClickHandler implements android.view.View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.showAppsFragment();
                return;
            }
            case 1: {
                activity.showMoreControls();
                return;
            }
            case 2: {
                MainActivity activity = this.activity;
                // Only the first click looks up the drawer. p() then relies on
                // activity.drawerLayout being set, which this branch does not assign directly.
                if (activity.drawerLayout == null) {
                    ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).addDrawerListener(activity);
                }
                activity.drawerLayout.open();
                return;
            }
            default: {
                activity.openDevicePicker();
                return;
            }
        }
    }
}
