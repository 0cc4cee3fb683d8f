/*
 * Performs one of five MainActivity UI updates chosen by an action code, packaged as a Runnable so
 * that callbacks can post it to the main thread. PurchaseResultHandler posts action 3 after its
 * a() sees code 0.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.navigation.NavigationView;
import com.fenraren.tvremote.MainActivity;

import com.google.android.material.snackbar.Snackbar;

public final class MainUiRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainUiRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                View contentView = activity.findViewById(android.R.id.content);
                // If the content view is missing, neither the snackbar nor the menu refresh
                // happens.
                if (contentView != null) {
                    Snackbar.make(contentView, "Registration Completed!\nYou can control your TV now!", Snackbar.LENGTH_SHORT).show();
                    activity.updateDeviceMenu();
                    break;
                }
                break;
            case 1:
                Toast.makeText(activity, "No Device Found!", Toast.LENGTH_SHORT).show();
                // The device picker opens right after the toast, so the user can choose a device
                // at once.
                activity.openDevicePicker();
                break;
            case 2:
                Toast.makeText(activity, "Unkown Error!", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                NavigationView navigationView = activity.navigationView;
                // Action 3 retitles the remove_ads menu item and hides the banner; each step is
                // skipped when its view is null.
                if (navigationView != null) {
                    navigationView.getMenu().findItem(ViewIds.remove_ads).setTitle("AD-FREE Experience");
                }
                if (activity.bannerAd != null) {
                    activity.bannerAd.setVisibility(View.GONE);
                    break;
                }
                break;
            default:
                // Any other code, 4 included, reloads the banner only when it is absent or not
                // VISIBLE.
                if (activity.bannerAd == null || activity.bannerAd.getVisibility() != View.VISIBLE) {
                    activity.loadBannerAd();
                    break;
                }
                break;
        }
    }
}
