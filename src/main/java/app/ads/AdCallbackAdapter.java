/*
 * Routes ad lifecycle callbacks to one of two targets chosen at construction: kind 0 updates the
 * MainActivity held by an InterstitialLoadCallback, and any other kind forwards to a remote object
 * reached through the target's u field. InterstitialLoadCallback.d builds a kind 0 instance for
 * each loaded interstitial and passes it, wrapped in m2.s_2, to the ad's B0 method, so a(), e()
 * and c() then act on the same MainActivity fields that the load callback set.
 */
package app.ads;

import J2.B_2;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Va;
import com.google.android.gms.internal.ads.Ws;
import com.fenraren.MyApplication;
import com.fenraren.tvremote.MainActivity;

import f2.s_2;

import app.menu.h_2;

import s2.q_2;

public final class AdCallbackAdapter extends s_2 {
    /**
     * Chooses the branch in every callback: 0 comes from the first constructor and 1 from the
     * second; the branches test only for 0, so any non-zero value takes the remote path.
     */
    public final int kind;
    /**
     * Holds either the InterstitialLoadCallback or the q_2 callback; each method casts it
     * according to kind, so kind and the target's type must always be set together.
     */
    public final Object target;

    public AdCallbackAdapter(InterstitialLoadCallback callback) {
        super();
        this.kind = 0;
        this.target = callback;
    }

    public AdCallbackAdapter(AbstractAdViewAdapter adapter, q_2 callback) {
        super();
        this.kind = 1;
        this.target = callback;
    }

    @Override
    public final void a() {
        // For kind 0 the activity is left with no stored ad and interstitialFailed false, and the
        // KEY_INTERSTITIAL_COUNT value in shared preferences restarts at 0.
        switch (kind) {
            case 0: {
                InterstitialLoadCallback activity = (InterstitialLoadCallback) target;
                MainActivity activity1 = activity.activity;
                activity1.interstitialAd = null;
                activity1.interstitialFailed = false;
                MyApplication.sharedPreferences.edit().putInt("KEY_INTERSTITIAL_COUNT", 0).apply();
                break;
            }
            default: {
                Ws adapter = (Ws) target;
                B_2.c("#008 Must be called on the main UI thread.");
                h_2.b("Adapter called onAdClosed.");
                // A RemoteException from the remote call is logged and swallowed, so the callback
                // returns normally either way.
                try {
                    ((Va) adapter.u).c();
                } catch (RemoteException e2) {
                    h_2.i("#007 Could not call remote method.", e2);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void e() {
        switch (kind) {
            case 0:
                // For kind 0 this only restarts the stored count; the ad reference and flags stay
                // as they are until a() or c() runs.
                MyApplication.sharedPreferences.edit().putInt("KEY_INTERSTITIAL_COUNT", 0).apply();
                break;
            default: {
                Ws adapter = (Ws) target;
                B_2.c("#008 Must be called on the main UI thread.");
                h_2.b("Adapter called onAdOpened.");
                try {
                    ((Va) adapter.u).q();
                } catch (RemoteException e2) {
                    h_2.i("#007 Could not call remote method.", e2);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void c() {
        // Only kind 0 reacts here: the loading flag and ad reference are cleared, while
        // interstitialFailed and the stored count keep their values; other kinds do nothing.
        switch (kind) {
            case 0: {
                InterstitialLoadCallback activity = (InterstitialLoadCallback) target;
                MainActivity activity1 = activity.activity;
                activity1.interstitialLoading = false;
                activity1.interstitialAd = null;
                break;
            }
        }
    }
}
