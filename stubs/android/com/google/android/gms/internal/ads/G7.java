// Stand-in for an ads flag, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

public class G7 {
    public final String name;

    public G7(String name) {
        this.name = name;
    }
}
