/*
 * Runnable that turns an int action into one call on a DrawerListener: 0 and 1 both refresh, 2
 * updates, and any other value, negatives included, resets.
 */
package com.fenraren.helpers;

import listeners.DrawerListener;

public final class CommandRunnable implements Runnable {
    public final DrawerListener target;
    public final int action;

    public CommandRunnable(DrawerListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                target.refresh();
                return;
            case 1:
                target.refresh();
                return;
            case 2:
                target.update();
                return;
            default:
                target.reset();
                return;
        }
    }
}
