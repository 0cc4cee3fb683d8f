// Stand-in for Google Play Billing (BillingResult), which is not served here: the names are those the app calls.
package U0;

/** The outcome of a billing call: response code b (0 is OK) and a debug message. */
public class b_2 {
    public final int b;
    public final String debugMessage;

    public b_2(int b, String debugMessage) {
        this.b = b;
        this.debugMessage = debugMessage;
    }
}
