/*
 * Singly linked FIFO of PendingPost nodes: removal at head, appending at tail. Every method is
 * synchronized on the queue. enqueue wakes waiting threads, so take, which waits at most once for
 * up to one second, can return a new element.
 */
package app.eventbus;

public final class PendingPostQueue {
    public PendingPost head;
    public PendingPost tail;

    public final synchronized void enqueue(PendingPost pendingPost) {
        PendingPost pendingPost2 = this.tail;
        // Invariant: head and tail are both null or both set. A head without a tail breaks it and
        // is rejected.
        if (pendingPost2 != null) {
            pendingPost2.next = pendingPost;
            this.tail = pendingPost;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            tail = head = pendingPost;
        }
        notifyAll();
    }

    public final synchronized PendingPost poll() {
        PendingPost pendingPost;
        pendingPost = head;
        if (pendingPost != null) {
            PendingPost pendingPost2 = pendingPost.next;
            this.head = pendingPost2;
            // Removing the last node clears both ends, so the next enqueue starts a new chain.
            if (pendingPost2 == null) {
                tail = null;
            }
        }
        return pendingPost;
    }

    // Waits up to one second for an element before polling.
    public final synchronized PendingPost take() throws InterruptedException {
        if (head == null) {
            // wait releases the queue's lock, so enqueue can run meanwhile. poll may still return
            // null after a timeout or a wakeup with nothing added.
            wait(1000);
        }
        return poll();
    }
}
