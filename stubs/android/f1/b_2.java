// Stand-in for WorkManager's work-tag insertion adapter, an internal of a library that com/fenraren/helpers/MiscHelper was taken from (not served under this name).
package f1;

import androidx.room.RoomDatabase;

public final class b_2 {
    public b_2(RoomDatabase database, int kind) {
    }
}
