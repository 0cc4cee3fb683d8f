// Stand-in for Google Mobile Ads (the SDK's error log), which is not served here: the names are those the app calls.
package adsutil;

import android.util.Log;

public final class ErrorLogger {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
