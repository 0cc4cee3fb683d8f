// Stand-in for Google Play Billing (PurchasesUpdatedListener), which is not served here: the names are those the app calls.
package k1;

import java.util.List;

public interface i_2 {
    void b(U0.b_2 result, List purchases);
}
