// Stand-in for Google Play Billing (QueryProductDetailsParams.Product), which is not served here: the names are those the app calls.
package k1;

public class j {
    public final String productId;
    public final String productType;

    public j(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
