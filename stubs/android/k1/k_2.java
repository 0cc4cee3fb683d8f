// Stand-in for Google Play Billing (the buy-intent request with extra params), which is not served here: the names are those the app calls.
package k1;

import android.os.Bundle;

import java.util.concurrent.Callable;

import m2.C0_2;

/** Asks the store for a buy intent; the stand-in store sells nothing. */
public class k_2 implements Callable<Bundle> {
    public final BillingClientWrapper client;
    public final String productId;

    public k_2(BillingClientWrapper client, int apiVersion, String productId, String productType, C0_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
