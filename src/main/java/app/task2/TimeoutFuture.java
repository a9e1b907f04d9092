/*
 * Resolver for CallbackToFutureAdapter that completes the adapter's future with the wrapped
 * future's outcome, or with a TimeoutException from TimeoutTask if the scheduled delay passes
 * first. Once the wrapped future finishes, the CancelOrSaveTask listener cancels the pending
 * timer.
 */
package app.task2;

import app.util4.SourceClassifier;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import executors.ScheduledTaskExecutor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final ScheduledTaskExecutor scheduledExecutor;
    public final long timeoutNanos;

    public TimeoutFuture(ListenableFuture ft, ScheduledTaskExecutor ste, long delay_in_nanoseconds) {
        this.future = ft;
        this.scheduledExecutor = ste;
        this.timeoutNanos = delay_in_nanoseconds;
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        ListenableFuture future = this.future;
        Futures.addCallback(future, completer);
        // A future that is already done needs no timer, since its outcome is already being relayed
        // to the completer.
        if (!future.isDone()) {
            TimeoutTask task = new TimeoutTask(completer, future, this.timeoutNanos);
            TimeUnit ms = TimeUnit.MILLISECONDS;
            ScheduledFuture schedule_future = this.scheduledExecutor.schedule(task, timeoutNanos, ms);
            CancelOrSaveTask cancelOrSaveTask = new CancelOrSaveTask(schedule_future, 0);
            future.addListener(cancelOrSaveTask, SourceClassifier.getSharedHelper());
        }

        // The returned string is the debugging label CallbackToFutureAdapter attaches to its
        // future.
        return "TimeoutFuture[" + future + "]";
    }
}
