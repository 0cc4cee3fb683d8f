package compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import async.PendingResult;
import tasks.CancellableResult;

/**
 * The boolean records whether an outcome arrived. compareAndSet lets only the first onResult or
 * onError resume the continuation; later calls are dropped.
 */
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {

    public final PendingResult continuation;

    public ContinuationOutcomeReceiver(CancellableResult continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + ((AtomicBoolean) this).get() + ")";
    }

    @Override
    public final void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            continuation.resume(com.bumptech.glide.e_2.g(error));
        }
    }

    @Override
    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resume(result);
        }
    }
}
