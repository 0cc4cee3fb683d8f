// Stand-in for Google Mobile Ads (AdRequest.Builder), which is not served here: the names are those the app calls.
package builders;

public class ProductListBuilder {
    public ProductListBuilder(int kind) {
    }
}
