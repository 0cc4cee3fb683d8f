// Stand-in for Google Play Billing (the billing library's log records), which is not served here: the names are those the app calls.
package k1;

import billing.BillingResult;

public final class m_2 {
    public static String a(int reason, int operation, BillingResult result) {
        return "reason " + reason + ", operation " + operation + ", code " + result.responseCode + ": " + result.debugMessage;
    }
}
