/*
 * Holds a one-shot cancel flag with an optional listener. cancel sets the flag once and runs the
 * listener outside the lock. While the listener runs, the running flag makes setOnCancelListener
 * wait until cancel clears the flag and calls notifyAll.
 */
package compat;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class CancelSignal {

    /**
     * Once true it never goes back to false.
     */
    public boolean canceled;
    public OnCancelListener listener;
    public boolean running;

    public final void cancel() {
        OnCancelListener currentListener;
        synchronized (this) {
            // Repeat calls return here, so cancel runs the listener at most once.
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.running = true;
            // Captured under the lock; setOnCancelListener cannot swap it while running is true.
            currentListener = this.listener;
        }
        if (currentListener != null) {
            try {
                currentListener.onCancel();
            } catch (Throwable error) {
                // Clears running and wakes waiters even if the listener throws; otherwise
                // setOnCancelListener would wait forever.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw error;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }

    /**
     * On an already canceled signal, a new listener runs at once on the caller's thread. Passing
     * the current listener again does nothing, and passing null only clears it.
     */
    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Interrupts are swallowed, so the wait lasts until the running cancel ends.
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.canceled || listener == null) {
                return;
            }
        }
        listener.onCancel();
    }
}
