// Stand-in for an ads signal request, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class hc {
    public hc(Context context, int kind, Object request, Object extra) {
    }

    public void c(Object callback) {
    }
}
