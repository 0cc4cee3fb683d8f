/*
 * Handles banner load results for MainActivity by changing the visibility of its bannerAd view:
 * b() logs the error and hides the banner, and h() shows it unless ads have been removed. If
 * bannerAd is null, both callbacks leave it alone.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;

public final class BannerAdListener extends f2.b_2 {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(f2.j error) {
        Log.d("MainActivity", "loadAdmobBannerAd --> onAdFailedToLoad: " + error.toString());
        View banner = activity.bannerAd;
        if (banner != null) {
            // A failed load hides the banner instead of leaving empty space.
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void h() {
        MainActivity activity = this.activity;
        if (activity.bannerAd != null) {
            // The ads-removed flag is checked when h() runs, so a banner that arrives after a
            // purchase still ends up hidden.
            if (AdsHelper.isAdsRemoved()) {
                activity.bannerAd.setVisibility(View.GONE);
            }
            else {
                activity.bannerAd.setVisibility(View.VISIBLE);
            }
        }
    }
}
