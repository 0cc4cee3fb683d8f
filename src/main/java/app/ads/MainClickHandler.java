/*
 * Serves as one click listener for several MainActivity buttons, with the action code given at
 * construction choosing what a click does: 0 shows the apps fragment, 1 shows more controls, 2
 * opens the navigation drawer, and any other value opens the device picker.
 */
package app.ads;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenraren.tvremote.MainActivity;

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
                // Only a click before the drawer is known looks it up and keeps it for open().
                if (activity.drawerLayout == null) {
                    activity.drawerLayout = activity.findViewById(ViewIds.drawer_layout);
                    // Because the activity is registered as drawer listener inside the null check,
                    // it is added once and not again on later clicks.
                    activity.drawerLayout.addDrawerListener(activity);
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
