/*
 * Shows the remove-ads screen and keeps the stored ads-removed flag in line with the user's
 * purchases. onCreate wires the cancel and remove-ads buttons, then builds a BillingClientWrapper
 * that reports to a BillingCallbacks bound to this activity and connects it with a
 * BillingFlowController. The static handlePurchases takes the activity explicitly, updates
 * AdsHelper's ads-removed flag, and acknowledges pending purchases through the activity's
 * billingClient. Because of that, onCreate must have run first.
 */
package com.fenraren.activities;

import app.ui.UiRunnable;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import app.billing.BillingCallbacks;
import app.billing.BillingFlowController;
import app.billing.ButtonClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b4.ProductQueryParams;

import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;
import com.google.gson.internal.g_2;
import com.fenraren.helpers.AdsHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import k1.BillingClientWrapper;

public class ADManagerActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by handlePurchases to acknowledge purchases, so it is null
     * until onCreate runs.
     */
    public BillingClientWrapper billingClient;

    public int counter = 0;
    public static final int DEFAULT_VALUE=0;

    public MaterialButton removeAdsButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_admanager);

        MaterialButton cancel_button = findViewById(ViewIds.cancel_button);
        removeAdsButton = findViewById(ViewIds.remove_ads_button);

        // The integer tells the shared listener class which button's action to run: 0 for cancel,
        // 1 for remove ads.
        cancel_button.setOnClickListener(new ButtonClickListener(this, 0));
        removeAdsButton.setOnClickListener(new ButtonClickListener(this, 1));

        // Initialize billing client
        g_2 options = new g_2();
        BillingCallbacks billingUpdatesListener = new BillingCallbacks(this);
        billingClient = new BillingClientWrapper(options, this, billingUpdatesListener);
        billingClient.connect(new BillingFlowController(this));
    }


    // function handles a list of purchases and manages the state of an "Remove Ads" feature based on
    // the purchase status
    public static void handlePurchases(ADManagerActivity ctx, U0.b_2 result, List<Purchase> purchases) {
        // A null list or result, or a nonzero result code, returns early and leaves the stored
        // flag as it was.
        if (purchases == null || result==null || result.b!= 0) {
            return;
        }
        Boolean appState = false;
        Purchase purchase;
        if(purchases.isEmpty()) {
            AdsHelper.setAdsRemoved(false);
        }
        for (int i = 0; i < purchases.size(); i++) {
            purchase=purchases.get(i);
            // Only purchases whose products contain this id affect the flag; other purchases are
            // ignored.
            if (purchase.a().contains("remove_all_ads_sony_remote_2")) {
                // A missing purchaseState reads as 1, and only state 4 clears the flag.
                int ps = purchase.c.optInt("purchaseState", 1);
                if(ps == 4){
                    appState = false;
                    AdsHelper.setAdsRemoved(false);
                }else{
                    // A missing acknowledged field counts as acknowledged. An unacknowledged
                    // purchase is acknowledged but leaves appState unchanged, so the flag stays
                    // false until a later call sees it acknowledged.
                    if(!purchase.c.optBoolean("acknowledged", true)){
                        // Uses the "token" field, falling back to "purchaseToken".
                        String p_token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                        if (p_token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ProductQueryParams params = new ProductQueryParams(3);
                        params.purchaseToken = p_token;
                        ctx.billingClient.acknowledgePurchase(params, new BillingFlowController(ctx));
                    }else{
                        appState = true;
                    }
                }
            }
        }
        // Later matching purchases overwrite earlier ones, so order matters. For example,
        // [acknowledged, state 4] ends false.
        if(appState){
            AdsHelper.setAdsRemoved(true);
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper runs the UI update on the UI thread, whatever thread
            // called this method.
            handler.post(new UiRunnable(ctx, 8));
        }else{
            AdsHelper.setAdsRemoved(false);
        }

    }
}
