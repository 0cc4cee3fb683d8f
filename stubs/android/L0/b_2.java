// Stand-in for SupportSQLiteDatabase, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package L0;

import android.database.Cursor;

public interface b_2 {
    void B(String sql);

    Cursor query(String sql);
}
