// Stand-in for Google Play Billing (ProductDetailsResponseListener), which is not served here: the names are those the app calls.
package k1;

import billing.BillingResult;

import java.util.ArrayList;

public interface g_2 {
    void g(BillingResult result, ArrayList productDetails);
}
