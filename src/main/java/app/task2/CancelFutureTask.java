/*
 * Runnable that, when run, cancels the held future with cancel(true), so a task that is already
 * running may be interrupted.
 */
package app.task2;

import com.google.common.util.concurrent.ListenableFuture;

public final class CancelFutureTask implements Runnable {
    public final ListenableFuture future;

    @Override
    public void run() {
        future.cancel(true);
    }

    public CancelFutureTask(ListenableFuture future) {
        this.future = future;
    }
}
