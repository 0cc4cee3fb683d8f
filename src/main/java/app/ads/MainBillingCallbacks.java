/*
 * Drives MainActivity's billing and connection flow from one listener type. d() receives a billing
 * result and, on code 0, requests details for the single in-app product and queries purchases. f()
 * replaces and reconnects the billing client up to three times, and g() turns the product details
 * into a menu title. The remaining callbacks react to connection outcomes by reconnecting through
 * ConnectionManager or by reloading the banner when it is not showing.
 */
package app.ads;

import Y2.l1_2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import listeners.ActivityCallbacks;
import listeners.PurchaseFlowListener;

import com.google.android.gms.internal.ads.Pv;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.tvremote.MainActivity;

import java.util.ArrayList;

public final class MainBillingCallbacks implements PurchaseFlowListener, ActivityCallbacks, k1.c_2, k1.g_2 {
    public final MainActivity activity;

    public MainBillingCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnauthorized() {
        // Reconnects with an empty second argument, marks the device unpaired and refreshes the
        // device menu; the banner check runs inside runOnUiThread because it reads and may change
        // view state.
        MainActivity activity = this.activity;
        ConnectionManager.instance.connect(activity, "", activity);
        AdsHelper.setPaired(false);
        activity.updateDeviceMenu();
        activity.runOnUiThread(() -> {
            if (activity.bannerAd == null || activity.bannerAd.getVisibility() != View.VISIBLE) {
                activity.loadBannerAd();
            }
        });
    }

    @Override
    public void onSuccess() {
        // The banner is loaded only when none exists or it is not VISIBLE, so repeated successes
        // do not reload a banner that is already on screen.
        if (activity.bannerAd == null || activity.bannerAd.getVisibility() != View.VISIBLE) {
            activity.loadBannerAd();
        }
    }

    @Override
    public void d(U0.b_2 billingResult) {
        // Only code 0 continues: it resets the retry counter so later reconnects get three fresh
        // attempts, then builds a one-entry product list of type inapp and passes a new instance
        // of this class as the listener.
        if (billingResult.b == 0) {
            MainActivity activity = this.activity;
            activity.billingRetryCount = 0;
            new ArrayList<>().add("remove_all_ads_sony_remote_2");
            Pv productBuilder = new Pv();
            productBuilder.t = "remove_all_ads_sony_remote_2";
            productBuilder.u = "inapp";
            k1.j product = productBuilder.i();
            ArrayList productList = new ArrayList<>();
            productList.add(product);
            b3.i_2 paramsBuilder = new b3.i_2(17);
            paramsBuilder.x(productList);
            l1_2 params = new l1_2(paramsBuilder);
            activity.billingClient.c(params, new MainBillingCallbacks(activity));
            // Purchases are queried right after the detail request, without waiting for its
            // result.
            activity.queryPurchases();
        }
    }

    /**
     * An auth request changes no state here.
     */
    @Override
    public void onAuthRequired() {}

    @Override
    public void f() {
        MainActivity activity = this.activity;
        // With billingRetryCount at 0, successive calls raise it to 1, 2 and 3; a fourth call sees
        // 3 and does nothing until d() gets code 0 and resets the count.
        int retries = activity.billingRetryCount;
        // Reconnect the billing client, at most three times
        if (retries < 3) {
            retries++;
            activity.billingRetryCount = retries;
            com.google.gson.internal.g_2 clientParams = new com.google.gson.internal.g_2();
            // The new client replaces activity.billingClient before connect is called; it gets a
            // new PurchaseResultHandler for purchase results and a new instance of this class for
            // the connection result.
            PurchaseResultHandler purchaseHandler = new PurchaseResultHandler(activity);
            (activity.billingClient = new k1.BillingClientWrapper(clientParams, activity, purchaseHandler)).connect(new MainBillingCallbacks(activity));
        }
    }

    @Override
    public void g(U0.b_2 billingResult, ArrayList productDetails) {
        // Nothing is posted when the code is not 0 or the list is empty, so the menu title stays
        // as it was.
        if (billingResult.b == 0 && !productDetails.isEmpty()) {
            String str = "AD-FREE Experience";
            // Only the first product is read. With product name X and plan name Y the title is
            // "Remove Ads  for X (Y)", with two spaces after Ads; an empty plan gives "Remove Ads
            // for X"; once ads are removed, the title stays "AD-FREE Experience", the same text
            // that MainUiRunnable sets.
            if (!AdsHelper.isAdsRemoved()) {
                k1.f_2 pd = (k1.f_2) productDetails.get(0);
                if (pd.a() != null) {
                    String productName = pd.a().a;
                    String planName = pd.a().b;
                    str = "Remove Ads " + (!TextUtils.isEmpty(planName)
                            ? " for " + productName + " (" + planName + ")"
                            : " for " + productName + "");
                }
                else {
                    str = "Remove Ads";
                }
            }
            String finalStr = str;
            // Posting to the main looper keeps the UI update on the main thread, whatever thread
            // g() is called from.
            new Handler(Looper.getMainLooper()).post(() -> activity.handleProductDetailsLoaded(finalStr));
        }
    }

    @Override
    public void onFailure() {
        if (activity.bannerAd == null || activity.bannerAd.getVisibility() != View.VISIBLE) {
            activity.loadBannerAd();
        }
    }

    @Override
    public void onBadRequest() {
        MainActivity activity = this.activity;
        // Reconnects the same way onUnauthorized does, but leaves pairing, the menu and the banner
        // unchanged.
        ConnectionManager.instance.connect(activity, "", activity);
    }
}
