// Stand-in for an ads FutureCallback, an internal of a library that app/menu/ActionDispatcher.kt was taken from (not served under this name).
package com.google.android.gms.internal.ads;

public interface ky {
    void w(Throwable error);

    void i(Object result);
}
