// Stand-in for Google Play Billing (the buy-intent request), which is not served here: the names are those the app calls.
package Y2;

import android.os.Bundle;

import java.util.concurrent.Callable;

import k1.BillingClientWrapper;

/** Asks the store for a buy intent; the stand-in store sells nothing. */
public class q0_2 implements Callable<Bundle> {
    public final BillingClientWrapper client;
    public final String productId;

    public q0_2(BillingClientWrapper client, String productId, String productType, int apiVersion, boolean extra) {
        this.client = client;
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId);
    }
}
