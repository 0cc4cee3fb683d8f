/*
 * Resumes a coroutine continuation from an OutcomeReceiver callback. The AtomicBoolean state
 * records whether an outcome has arrived.
 */
package compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {

    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    @Override
    public final void onError(Throwable error) {
        // Only the first callback, result or error, resumes the continuation. Later ones are
        // ignored, since a continuation may be resumed only once.
        if (compareAndSet(false, true)) {
            // The error is wrapped as a Kotlin failure result, so the suspended caller sees it
            // thrown.
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override
    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(result);
        }
    }
}
