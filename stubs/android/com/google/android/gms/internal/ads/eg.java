// Stand-in for Google Mobile Ads (the background ad load), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class eg implements Runnable {
    public final f2.d_2 loader;
    public final m2.y0_2 request;

    public eg(f2.d_2 loader, int kind, m2.y0_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.b.W2(m2.V0_2.a(loader.a, request));
        } catch (RemoteException e) {
            q2.h_2.e("Failed to load ad.", e);
        }
    }
}
