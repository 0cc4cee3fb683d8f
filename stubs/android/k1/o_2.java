// Stand-in for Google Play Billing (the BillingResults the client reports), which is not served here: the names are those the app calls.
package k1;

public final class o_2 {
    public static final U0.b_2 a = new U0.b_2(0, "");
    public static final U0.b_2 f = new U0.b_2(-2, "Client does not support extra params.");
    public static final U0.b_2 j = new U0.b_2(-1, "Service connection is disconnected.");
    public static final U0.b_2 k = new U0.b_2(-3, "Timeout communicating with service.");
    public static final U0.b_2 l = new U0.b_2(-2, "Client does not support subscriptions.");
    public static final U0.b_2 m = new U0.b_2(-2, "Client does not support multi-item purchases.");
    public static final U0.b_2 n = new U0.b_2(-2, "Client does not support offer_id_token.");
    public static final U0.b_2 o = new U0.b_2(-2, "Client does not support ProductDetails.");
    public static final U0.b_2 q = new U0.b_2(5, "Unable to launch the flow without a purchases listener.");

    public static U0.b_2 a(int code, String message) {
        return new U0.b_2(code, message);
    }
}
