// Stand-in for Google Mobile Ads (a mediation adapter's remote listener), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** c: ad closed; q: ad opened. */
public interface Va {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
