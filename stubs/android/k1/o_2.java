// Stand-in for Google Play Billing (the BillingResults the client reports), which is not served here: the names are those the app calls.
package k1;

import billing.BillingResult;

public final class o_2 {
    public static final BillingResult a = new BillingResult(0, "");
    public static final BillingResult f = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult j = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult k = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult l = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult m = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult n = new BillingResult(-2, "Client does not support offer_id_token.");
    public static final BillingResult o = new BillingResult(-2, "Client does not support ProductDetails.");
    public static final BillingResult q = new BillingResult(5, "Unable to launch the flow without a purchases listener.");

    public static BillingResult a(int code, String message) {
        return new BillingResult(code, message);
    }
}
