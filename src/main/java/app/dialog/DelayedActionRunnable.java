/*
 * Selects the given tab when run, so a tab change can be handed to a view or handler as a
 * Runnable. Every branch of the mode switch makes the same select() call, so the mode value never
 * changes the outcome.
 */
package app.dialog;

import com.google.android.material.tabs.TabLayout;

public final class DelayedActionRunnable implements Runnable {
    public final TabLayout.Tab target;
    public final int mode;

    public DelayedActionRunnable(TabLayout.Tab target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.select();
                return;
            case 1:
                this.target.select();
                return;
            default:
                this.target.select();
                return;
        }
    }
}
