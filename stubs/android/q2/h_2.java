// Stand-in for Google Mobile Ads (the SDK's logging), which is not served here: the names are those the app calls.
package q2;

import android.util.Log;

public final class h_2 {
    public static void g(String message) {
        Log.e("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
