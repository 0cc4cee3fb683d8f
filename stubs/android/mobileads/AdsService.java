// Stand-in for Google Mobile Ads (the ads service's mute setting), which is not served here: the names are those the app calls.
package mobileads;

import android.os.RemoteException;

public final class AdsService {
    public boolean appMuted;

    public void setAppMuted(boolean muted) throws RemoteException {
        appMuted = muted;
    }
}
