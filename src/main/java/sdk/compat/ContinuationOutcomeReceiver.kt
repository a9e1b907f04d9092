/*
 * Adapts an OutcomeReceiver callback to a coroutine Continuation. The receiver is itself an
 * AtomicBoolean, and whichever of onResult or onError first flips it from false to true resumes
 * the continuation. Any later callback is ignored, so the continuation is resumed at most once.
 */
package sdk.compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(), OutcomeReceiver<R, E> {
    override fun onError(error: E) {
        if (this.compareAndSet(false, true)) {
            this.continuation.resumeWithException(exception=error)
        }
    }

    override fun onResult(
        value: R
    ) {
        if (this.compareAndSet(false, true)) {
            this.continuation.resume(value=value)
        }
    }

    override fun toString(): String {
        return "ContinuationOutcomeReceiver(outcomeReceived = ${this.get()})"
    }
}
