package app.task2;

import async.AsyncResult;
import completion.LoadTasks;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/**
 * Fails completer with a TimeoutException naming the future and timeout, e.g. "Future[f] is not
 * done within 500 ms.".
 */
public final class TimeoutTask implements Callable {
    public final LoadTasks.Completer completer;
    public final AsyncResult future;
    public final long timeout;

    public TimeoutTask(LoadTasks.Completer completer, AsyncResult future, long timeout) {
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
        return completer.setException(timeout_exception);
    }
}
