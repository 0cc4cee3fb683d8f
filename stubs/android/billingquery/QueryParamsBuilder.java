// Stand-in for Google Play Billing (QueryPurchasesParams.Builder), which is not served here: the names are those the app calls.
package billingquery;

public class QueryParamsBuilder {
    public String productType;
}
