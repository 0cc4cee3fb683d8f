// Stand-in for a measurement event logger, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package Y2;

import android.os.Bundle;

public interface A1_2 {
    void e0(String origin, String name, Bundle params);
}
