// Stand-in for Google Play Billing (the billing library's log records), which is not served here: the names are those the app calls.
package k1;

public final class m_2 {
    public static String a(int reason, int operation, U0.b_2 result) {
        return "reason " + reason + ", operation " + operation + ", code " + result.b + ": " + result.debugMessage;
    }
}
