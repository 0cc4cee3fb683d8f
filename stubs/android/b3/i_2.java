// Stand-in for Google Play Billing (QueryProductDetailsParams.Builder), which is not served here: the names are those the app calls.
package b3;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<k1.j> products = new ArrayList<>();

    public i_2(int kind) {
    }

    public void x(List products) {
        this.products.addAll(products);
    }
}
