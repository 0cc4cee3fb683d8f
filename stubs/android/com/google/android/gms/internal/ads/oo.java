// Stand-in for Glide's ArrayPool, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

public class oo {
    public Object d(int size, Class type) {
        return new byte[size];
    }

    public void h(Object array) {
    }
}
