// Stand-in for Google Mobile Ads (AdLoader.Builder's remote side), which is not served here: the names are those the app calls.
package m2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.u9;

public class F_2 {
    public u9 nativeListener;

    public void N2(u9 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void f3(F8 options) throws RemoteException {
    }
}
