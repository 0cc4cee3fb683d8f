// Stand-in for Google Play Billing (AcknowledgePurchaseResponseListener), which is not served here: the names are those the app calls.
package k1;

import billing.BillingResult;

public interface a_2 {
    void a(BillingResult result);
}
