// Stand-in for Google Mobile Ads (InterstitialAd), which is not served here: the names are those the app calls.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;

import com.google.android.gms.internal.ads.ha;

/** A full-screen ad: load it, then show it once. */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, h2.a_2 callback) {
        // Every load succeeds, and the unit id and request are ignored, unlike the SDK's networked
        // load.
        new Handler(Looper.getMainLooper()).post(() -> callback.d(new ha()));
    }

    public abstract void show(Activity activity);
}
