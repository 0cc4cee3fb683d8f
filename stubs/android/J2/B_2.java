// Stand-in for Google Mobile Ads (the SDK's thread and null checks), which is not served here: the names are those the app calls.
package J2;

import android.os.Looper;

public final class B_2 {
    /** Throws unless on the main thread. */
    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws on null. */
    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
