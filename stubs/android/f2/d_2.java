// Stand-in for Google Mobile Ads (AdLoader), which is not served here: the names are those the app calls.
package f2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ob;

/** Loads one native ad and hands it to the listener the builder was given. */
public class d_2 {
    public final Context a;
    public final Remote b;

    public d_2(Context context, m2.F_2 builder, b_2 adListener) {
        this.a = context;
        this.b = new Remote(builder, adListener);
    }

    public static class Remote {
        private final m2.F_2 builder;
        private final b_2 adListener;
        private boolean loading;

        Remote(m2.F_2 builder, b_2 adListener) {
            this.builder = builder;
            this.adListener = adListener;
        }

        /** Whether a load is under way. */
        public boolean g() throws RemoteException {
            return loading;
        }

        public void W2(Object request) throws RemoteException {
            loading = true;
            // A new ad always arrives when a native listener is set, and no fill (code 3)
            // otherwise, where the SDK loads over the network and can fail either way.
            new Handler(Looper.getMainLooper()).post(() -> {
                loading = false;
                if (builder.nativeListener != null) {
                    builder.nativeListener.listener.n(new Ob());
                } else if (adListener != null) {
                    adListener.b(new j(3, "no fill"));
                }
            });
        }
    }
}
