/*
 * Handler that never replies to a call; it only throws when owner is null.
 */
package app.flutter.channels;

public final class NoOpReplyHandler implements mf.k_2.c_2 {
    public final lf.l_2 owner;

    public NoOpReplyHandler(lf.l_2 owner) {
        this.owner=owner;
    }

    @Override
    public final void a(mf.i_2 call, mf.j_2 reply) {
        owner.getClass();
    }
}
