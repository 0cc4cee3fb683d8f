// Stand-in for Google Play Billing (QueryProductDetailsParams), which is not served here: the names are those the app calls.
package Y2;

import java.util.List;

public class l1_2 {
    public final List<k1.j> products;

    public l1_2(b3.i_2 builder) {
        this.products = builder.products;
    }
}
