// Stand-in for Google Play Billing (BillingFlowParams.SubscriptionUpdateParams), which is not served here: the names are those the app calls.
package B5;

public class j {
    public int b;
    public Object c;
    public Object d;

    public j(int kind) {
    }
}
