/*
 * Delivers queued events on the thread of the given Looper. enqueue wraps the subscription and
 * event in a PendingPost, adds it to the queue and, if handlerActive is false, sends a message.
 * handleMessage delivers events through the EventBus for about 10 ms, then reposts itself so other
 * work on that looper can run between batches. handlerActive is set to true or false under this
 * object's lock except after a repost, and a new message is sent only when it is false.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class HandlerPoster extends Handler {
    public final EventBus eventBus;
    public final PendingPostQueue queue;
    public boolean handlerActive;
    public final int maxMillisInsideHandler;

    public HandlerPoster(EventBus eventBus, Looper looper) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandler = 10;
        this.queue = new PendingPostQueue();
    }

    public final void enqueue(Subscription subscription, Object obj) {
        PendingPost obtain = PendingPost.obtain(subscription, obj);
        synchronized (this) {
            this.queue.enqueue(obtain);
            // Setting handlerActive before sending means later enqueues in the same batch add to
            // the queue without sending more messages.
            if (!this.handlerActive) {
                this.handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Deliver events until the queue is empty or the time slice is used up.
            do {
                PendingPost poll = this.queue.poll();
                if (poll == null) {
                    // This second poll under the lock closes the race with enqueue. An item added
                    // after the first poll either shows up here, or its enqueue runs after
                    // handlerActive turns false and sends a new message.
                    synchronized (this) {
                        poll = this.queue.poll();
                        if (poll == null) {
                            this.handlerActive = false;
                            return;
                        }
                    }
                }
                this.eventBus.invokeSubscriber(poll);
            } while (SystemClock.uptimeMillis() - uptimeMillis < this.maxMillisInsideHandler);
            // The time slice is spent while items may remain, so another pass is scheduled instead
            // of staying in this call.
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
            this.handlerActive = true;
        } catch (Throwable th) {
            // Clearing the flag on any failure lets the next enqueue send a fresh message rather
            // than wait on one that will never come.
            this.handlerActive = false;
            throw th;
        }
    }
}
