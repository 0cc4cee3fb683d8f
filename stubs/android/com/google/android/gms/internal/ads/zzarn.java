// Stand-in for Google Mobile Ads (its network error), which is not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package com.google.android.gms.internal.ads;

public class zzarn extends Exception {
}
