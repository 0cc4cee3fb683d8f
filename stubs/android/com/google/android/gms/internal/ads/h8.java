// Stand-in for Google Mobile Ads (a flag read on the load path), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

public final class h8 {
    public static final Flag c = new Flag();
    public static final Flag j = new Flag();

    public static final class Flag {
        public Boolean t() {
            return Boolean.FALSE;
        }
    }
}
