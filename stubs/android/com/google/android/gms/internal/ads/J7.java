// Stand-in for Google Mobile Ads (the SDK's flag registry), which is not served here: the names are those the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class J7 {
    public static final G7 ka = new G7("load_on_background_thread");

    public static void a(Context context) {
    }
}
