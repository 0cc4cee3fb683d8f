// Stand-in for Google Play Billing (the billing library's immutable product-params list), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends ArrayList<Object> {
    public static e_2 u(List list) {
        // The copy stays a mutable ArrayList, unlike the billing library's immutable list.
        e_2 copy = new e_2();
        copy.addAll(list);
        return copy;
    }
}
