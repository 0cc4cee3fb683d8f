/*
 * A callback subclass of f2.b_2 whose single override takes a j and returns at once.
 */
package app.billing;

import f2.j;

public final class AdLoadErrorCallback extends f2.b_2 {
    // Failures are ignored.
    @Override
    public final void b(j error) {}
}
