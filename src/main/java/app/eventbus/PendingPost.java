/*
 * A node of a PendingPostQueue, linked through next and carrying one event and its subscription.
 * obtain reuses instances from a shared static list when it can.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PendingPost {
    /**
     * Shared by every thread, and locked while obtain takes from it.
     */
    public static final ArrayList pool = new ArrayList();
    public PendingPost next;
    public Object event;
    public Subscription subscription;

    public static PendingPost obtain(Subscription subscription, Object obj) {
        synchronized (pool) {
            int size = pool.size();
            // Reuse a pooled instance when one is available.
            if (size > 0) {
                // Taking the last element avoids shifting the rest of the ArrayList.
                PendingPost pendingPost = (PendingPost) pool.remove(size - 1);
                pendingPost.event = obj;
                pendingPost.subscription = subscription;
                // next is cleared so a reused node does not carry an old chain into the queue.
                // Fresh instances already start with null.
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost pendingPost2 = new PendingPost();
        pendingPost2.event = obj;
        pendingPost2.subscription = subscription;
        return pendingPost2;
    }
}
