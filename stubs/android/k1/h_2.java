// Stand-in for Google Play Billing (PurchasesResponseListener), which is not served here: the names are those the app calls.
package k1;

import java.util.List;

public interface h_2 {
    void c(U0.b_2 result, List purchases);
}
