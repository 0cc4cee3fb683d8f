// Stand-in for Firebase's app (FirebaseApp), which is not served here: the names are those com/fenraren/helpers/MiscHelper calls.
package Q3;

import android.content.Context;

public final class g_2 {
    public Context a;
    public String name = "[DEFAULT]";

    /** The app here is never deleted, so there is nothing to check. */
    public void a() {
    }

    /** The key that tells this app's persisted files from another app's. */
    public String d() {
        return name;
    }
}
