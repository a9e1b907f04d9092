/*
 * Callable run by the scheduler when a future's deadline passes; it fails the completer with a
 * TimeoutException whose message names the future and the stored timeout.
 */
package app.task2;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutTask implements Callable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeout;

    public TimeoutTask(CallbackToFutureAdapter.Completer completer, ListenableFuture future, long timeout) {
        this.completer = completer;
        this.future = future;
        this.timeout = timeout;
    }

    @Override
    public Object call() {
        StringBuilder sb = new StringBuilder();
        sb.append("Future[");
        sb.append(future);
        sb.append("] is not done within ");
        sb.append(timeout);
        sb.append(" ms.");
        TimeoutException timeout_exception = new TimeoutException(sb.toString());
        // Returns whether setException succeeded; it does not succeed when the future's own result
        // reached the completer first.
        return completer.setException(timeout_exception);
    }
}
