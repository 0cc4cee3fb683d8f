package app.dialog;

import actions.ActionTarget;

/**
 * Every mode calls target.perform(), so mode does not change what runs.
 */
public final class DelayedActionRunnable implements Runnable {
    public final ActionTarget target;
    public final int mode;

    public DelayedActionRunnable(ActionTarget target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.perform();
                return;
            case 1:
                this.target.perform();
                return;
            default:
                this.target.perform();
                return;
        }
    }
}
