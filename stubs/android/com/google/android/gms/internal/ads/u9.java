// Stand-in for Google Mobile Ads (the native-ad listener wrapper), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

public class u9 {
    public final v2.b_2 listener;

    public u9(v2.b_2 listener, int kind) {
        this.listener = listener;
    }
}
