/*
 * Receives results from MainActivity's billing client. a() marks ads removed on code 0 and posts
 * MainUiRunnable action 3 to the main looper, while b() and c() both hand their result and
 * purchase list to MainActivity.handlePurchases.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;

import java.util.List;

public final class PurchaseResultHandler implements k1.i_2, k1.a_2, k1.h_2 {
    public final MainActivity activity;

    public PurchaseResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(U0.b_2 billingResult) {
        if (billingResult.b == 0) {
            // The flag is stored before the UI update is posted, so a banner callback that runs in
            // between already sees ads removed.
            AdsHelper.setAdsRemoved(true);
            MainActivity activity = this.activity;
            new Handler(Looper.getMainLooper()).post(new MainUiRunnable(activity, 3));
        }
    }

    @Override
    public void b(U0.b_2 billingResult, List list) {
        MainActivity.handlePurchases(activity, billingResult, list);
    }

    @Override
    public void c(U0.b_2 billingResult, List list) {
        MainActivity.handlePurchases(activity, billingResult, list);
    }
}
