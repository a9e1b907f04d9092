/*
 * Captures a handler, an index and a position, and when invoked with a listener passes all three
 * to that listener's c method; the fourth constructor argument is not stored.
 */
package app.cue;

public final class DeferredPlayback implements A1.o_2.a_2 {
    public final long position;
    public final H1.b_2.a_2 handler;
    public final int index;

    public DeferredPlayback(H1.b_2.a_2 handler, int index, long position, long extra) {
        this.handler = handler;
        this.index = index;
        this.position = position;
    }

    @Override
    public final void invoke(Object obj) {
        H1.b_2 listener = (H1.b_2) obj;
        H1.b_2.a_2 handler = this.handler;
        listener.c(this.index, this.position, handler);
    }
}
