// Stand-in for Google Play Billing (PurchasesUpdatedListener), which is not served here: the names are those the app calls.
package k1;

import billing.BillingResult;

import java.util.List;

public interface i_2 {
    void b(BillingResult result, List purchases);
}
