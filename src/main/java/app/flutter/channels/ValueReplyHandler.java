/*
 * Message handler that passes null to reply.c for every message, throwing first if owner is null.
 */
package app.flutter.channels;

public final class ValueReplyHandler implements mf.b_2.c_2 {
    public final lf.a_2 owner;

    public ValueReplyHandler(lf.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void c(Object obj, mf.a_2 reply) {
        owner.getClass();
        reply.c(null);
    }
}
