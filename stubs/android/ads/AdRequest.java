// Stand-in for Google Mobile Ads (AdRequest), which is not served here: the names are those the app calls.
package ads;

import builders.ProductListBuilder;

public class AdRequest {
    public AdRequest(ProductListBuilder builder) {
    }
}
