// Stand-in for Google Mobile Ads (a mediation adapter holding its remote listener), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

public class Ws {
    public Object u;
}
