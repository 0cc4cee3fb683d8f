// Stand-in for Google Play Billing (QueryPurchasesParams and AcknowledgePurchaseParams), which is not served here: the names are those the app calls.
package b4;

import billingquery.QueryParamsBuilder;

/** Which purchases to list (productType), or which purchase to acknowledge (purchaseToken). */
public class ProductQueryParams {
    public String productType;
    public String purchaseToken;

    public ProductQueryParams(QueryParamsBuilder builder) {
        this.productType = builder.productType;
    }

    public ProductQueryParams(int kind) {
    }
}
