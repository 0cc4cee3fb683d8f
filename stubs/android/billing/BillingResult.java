// Stand-in for Google Play Billing (BillingResult), which is not served here: the names are those the app calls.
package billing;

/** The outcome of a billing call: 0 is OK. */
public class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
