/*
 * Runnable that takes one pending post from its own queue and delivers it through the EventBus.
 */
package app.eventbus;

public final class QueueDrainRunnable implements Runnable {
    public final PendingPostQueue queue;
    public final EventBus poster;

    public QueueDrainRunnable(EventBus eventBus) {
        this.poster = eventBus;
        this.queue = new PendingPostQueue();
    }

    @Override
    public void run() {
        // Each run expects an element already enqueued; an empty queue raises
        // IllegalStateException.
        PendingPost poll = this.queue.poll();
        if (poll == null) {
            throw new IllegalStateException("No pending post available");
        }
        this.poster.invokeSubscriber(poll);
    }
}
