// Stand-in for Google Play Billing (ProductDetails), which is not served here: the names are those the app calls.
package k1;

import java.util.List;

import org.json.JSONObject;

/** A product on sale: its JSON (b), id (c), type (d), token (f), doc id (g), subscription offers (h). */
public class f_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f = "";
    public final String g = null;
    public final List<Object> h = null;
    private final Offer offer;

    /** A one-time offer: product name (a), price (b) and offer token (c). */
    public static class Offer {
        public final String a;
        public final String b;
        public final String c;

        Offer(String name, String price, String token) {
            this.a = name;
            this.b = price;
            this.c = token;
        }
    }

    public f_2(JSONObject json) {
        this.b = json;
        this.c = json.optString("productId");
        this.d = json.optString("type");
        this.offer = new Offer(json.optString("name"), json.optString("price"), json.optString("offerToken", null));
    }

    public Offer a() {
        return offer;
    }
}
