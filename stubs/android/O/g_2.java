// Stand-in for core's HandlerCompat.createAsync (API 28), an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package O;

import android.os.Handler;
import android.os.Looper;

public final class g_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
