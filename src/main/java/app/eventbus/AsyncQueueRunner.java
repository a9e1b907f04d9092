/*
 * Delivers queued events on a worker thread, passing each PendingPost from a private queue to the
 * EventBus's invokeSubscriber until the queue stays empty. take waits up to one second. A null
 * result is then checked again under this runner's lock, and only then is running cleared and the
 * loop left. Because running is volatile, other threads see the change at once.
 */
package app.eventbus;

import java.util.logging.Level;

public final class AsyncQueueRunner implements Runnable {
    public final PendingPostQueue queue;
    public final EventBus poster;
    public volatile boolean running;

    public AsyncQueueRunner(EventBus eventBus) {
        this.poster = eventBus;
        this.queue = new PendingPostQueue();
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Null means no element arrived during the wait, either because the wait timed out
                // or because the thread woke without one.
                PendingPost take = this.queue.take();
                if (take == null) {
                    // Re-check under the lock before stopping.
                    synchronized (this) {
                        take = this.queue.poll();
                        if (take == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.poster.invokeSubscriber(take);
            }
        } catch (InterruptedException e) {
            EventBus eventBus = this.poster;
            eventBus.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            return;
        } finally {
            // Runs on the interrupt path as well, so running is false whenever run has exited.
            this.running = false;
        }
    }
}
