// Stand-in for core's ContentInfoCompat builder, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package S;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void B(int flags);

    void m(Bundle extras);

    void y(Uri uri);

    f_2 build();
}
