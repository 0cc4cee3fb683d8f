// Stand-in for Google Mobile Ads (the SDK's logging), which is not served here: the names are those the app calls.
package app.menu;

import android.util.Log;

public final class h_2 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
