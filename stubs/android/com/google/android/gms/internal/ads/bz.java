// Stand-in for an ads failure outcome, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

public class bz {
    public final String message;

    public bz(String message, int kind) {
        this.message = message;
    }
}
