// Stand-in for the telemetry service proxy, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package L2;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 extends T2.a_2 implements IInterface {
    public a_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public IBinder asBinder() {
        return u;
    }
}
