// Stand-in for Google Mobile Ads (its URL-load failure listener), which is not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package com.google.android.gms.internal.ads;

public interface J3_2 {
    void b(zzarn error);
}
