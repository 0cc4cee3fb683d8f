/*
 * Counts started activities to tell when the whole app comes back from the background, and only on
 * that return asks AppOpenAd for an ad. onActivityStarted and onActivityResumed both record the
 * current activity in host. The load callback reads host when loading finishes, so the ad goes
 * over whatever activity is current then, not necessarily the one passed to load.
 * onActivityStopped sets wasInBackground only when the count reaches zero, so an ad needs a stop
 * to zero followed by a new start.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.bridge.TypedDelegate;

import com.fenraren.MyApplication;
import com.fenraren.helpers.AdsHelper;

/**
 * The app-open ad. It keeps the activity in front in host.activity; when the app comes back to the
 * foreground, it loads an app-open ad and shows it over that activity, unless ads are removed or the
 * remote config turned the ad off (KEY_SHOW_APP_OPEN_AD). TypedDelegate kind 14 hears it shown and
 * dismissed.
 */
public class AdManager implements Application.ActivityLifecycleCallbacks {
    public final Host host = new Host();
    private int startedActivities;
    private boolean wasInBackground;

    /** The activity the ad shows over. */
    public static class Host {
        public Object activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        host.activity = activity;
        // The increment comes first in the condition so it runs on every start. The very first
        // launch shows nothing because wasInBackground starts false, and a missing preference
        // counts as true.
        if (startedActivities++ == 0 && wasInBackground && !AdsHelper.isAdsRemoved()
                && MyApplication.sharedPreferences.getBoolean("KEY_SHOW_APP_OPEN_AD", true)) {
            TypedDelegate callback = new TypedDelegate(this, 14);
            AppOpenAd.load(activity, ad -> ad.show((Activity) host.activity, callback::runOnUi, callback::refresh));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Moving from A to B starts B (count 2) before A stops (count 1), so wasInBackground stays
        // false and no ad follows.
        wasInBackground = --startedActivities == 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        host.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
