// Stand-in for Google Mobile Ads (the interstitial's remote content-callback setter), which is not served here: the names are those the app calls.
package m2;

import android.os.RemoteException;

public interface J_2 {
    void B0(s_2 callback) throws RemoteException;
}
