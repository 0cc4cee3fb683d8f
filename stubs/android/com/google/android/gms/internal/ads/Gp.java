// Stand-in for an ads success outcome, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

public class Gp {
    public final Object value;

    public Gp(Object value, int kind) {
        this.value = value;
    }
}
