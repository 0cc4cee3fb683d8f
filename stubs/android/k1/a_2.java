// Stand-in for Google Play Billing (AcknowledgePurchaseResponseListener), which is not served here: the names are those the app calls.
package k1;

public interface a_2 {
    void a(U0.b_2 result);
}
