// Stand-in for play-services' remote client implementation, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package L2;

import android.os.IInterface;

public class d_2 implements H2.c_2 {
    public IInterface service;

    public IInterface t() {
        return service;
    }
}
