// Stand-in for Google Mobile Ads (NativeAd), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** A native ad: headline (text) and its remote side (a), which z() destroys. */
public class Ob {
    /**
     * The headline is always "Ad", where a real NativeAd carries the headline it was served with.
     */
    public final String headline = "Ad";
    public final Remote a = new Remote();

    public static class Remote {
        public boolean destroyed;

        public void z() throws RemoteException {
            destroyed = true;
        }
    }
}
