package app.task2;

import async.AsyncResult;

public final class CancelFutureTask implements Runnable {
    public final AsyncResult future;

    @Override
    public void run() {
        // Always requests interruption of a running task.
        future.cancel(true);
    }

    public CancelFutureTask(AsyncResult future) {
        this.future = future;
    }
}
