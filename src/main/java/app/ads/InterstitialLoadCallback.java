/*
 * Records the outcome of an interstitial ad load for MainActivity in three fields:
 * interstitialLoading, interstitialFailed and interstitialAd. When an ad loads, it also attaches
 * an AdCallbackAdapter, so later events on that ad update the same fields.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ha;

import interstitial.InterstitialAd;
import com.fenraren.tvremote.MainActivity;

import m2.J_2;
import m2.s_2;

import app.menu.h_2;

public final class InterstitialLoadCallback extends h2.a_2 {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(f2.j error) {
        // An error clears the loading flag and drops any stored ad, so the activity holds neither
        // a pending nor a ready interstitial.
        MainActivity activity = this.activity;
        activity.interstitialLoading = false;
        activity.interstitialFailed = false;
        activity.interstitialAd = null;
    }

    @Override
    public final void d(Object interstitialAd) {
        InterstitialAd ad = (InterstitialAd) interstitialAd;
        MainActivity activity = this.activity;
        activity.interstitialLoading = false;
        // interstitialFailed is set to true here alongside the stored ad; the error path and
        // AdCallbackAdapter.a() set it back to false.
        activity.interstitialFailed = true;
        activity.interstitialAd = ad;
        ha interstitial = (ha) ad;
        AdCallbackAdapter callback = new AdCallbackAdapter(this);
        try {
            J_2 remoteAd = interstitial.c;
            // When the ad's c field is null, the ad is still stored, but no callback is attached
            // here.
            if (remoteAd != null) {
                remoteAd.B0(new s_2(callback));
            }
        } catch (RemoteException e2) {
            h_2.i("#007 Could not call remote method.", e2);
        }
    }
}
