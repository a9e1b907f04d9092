/*
 * Captures a handler and a target, and when invoked with a listener hands both to that listener's
 * d method.
 */
package app.cue;

public final class DelayedInvoker implements A1.o_2.a_2 {
    public final N1.t_2 target;
    public final H1.b_2.a_2 handler;

    public DelayedInvoker(H1.b_2.a_2 handler, N1.t_2 target) {
        this.handler = handler;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        H1.b_2 listener = (H1.b_2) obj;
        H1.b_2.a_2 handler = this.handler;
        listener.d(handler, this.target);
    }
}
