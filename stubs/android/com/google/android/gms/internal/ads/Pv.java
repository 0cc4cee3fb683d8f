// Stand-in for Google Play Billing (QueryProductDetailsParams.Product.Builder), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

/** Product id (t) and product type (u). */
public class Pv {
    public String t;
    public String u;

    public k1.j i() {
        return new k1.j(t, u);
    }
}
