// Stand-in for a binder proxy base, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package T2;

import android.os.IBinder;

public class a_2 {
    public final IBinder u;
    public final String v;

    public a_2(IBinder remote, String descriptor) {
        this.u = remote;
        this.v = descriptor;
    }
}
