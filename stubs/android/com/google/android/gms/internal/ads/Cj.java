// Stand-in for an ads future holding its outcome, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

public class Cj {
    public Object outcome;

    public void u1(Object outcome) {
        this.outcome = outcome;
    }
}
