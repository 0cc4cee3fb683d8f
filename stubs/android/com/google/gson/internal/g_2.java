// Stand-in for Google Play Billing (BillingClient.Builder's pending-purchases setting), which is not served here: the names are those the app calls.
package com.google.gson.internal;

/** The client's build options (pending purchases enabled). */
public class g_2 {
    /**
     * This defaults to true, while the real builder needs enablePendingPurchases called before it
     * builds.
     */
    public boolean enablePendingPurchases = true;
}
