// Stand-in for Google Play Billing (ProductDetailsResponseListener), which is not served here: the names are those the app calls.
package k1;

import java.util.ArrayList;

public interface g_2 {
    void g(U0.b_2 result, ArrayList productDetails);
}
