// Stand-in for core's FontProvider content query wrapper, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package E4;

import android.database.Cursor;
import android.net.Uri;

public interface p_2 {
    void close();

    Cursor g(Uri uri, String[] projection, String[] selectionArgs);
}
