// Stand-in for Google Play Billing (the billing library's logging and Bundle helpers), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class o_2 {
    public static int a(String tag, Bundle bundle) {
        // A bundle without RESPONSE_CODE gives 6 here, where the billing library assumes OK (0).
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(String tag, Bundle bundle) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
