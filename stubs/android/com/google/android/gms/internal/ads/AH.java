// Stand-in for Google Play Billing (ProductDetailsParams.Builder), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

/** Product details (u) and offer token (v). */
public class AH {
    public Object u;
    public Object v;

    public AH(int kind) {
    }
}
