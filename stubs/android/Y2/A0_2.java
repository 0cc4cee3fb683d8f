// Stand-in for the measurement event sink, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package Y2;

import android.os.Bundle;

public class A0_2 {
    public void H(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }
}
