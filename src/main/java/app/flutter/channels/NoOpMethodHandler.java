/*
 * Handler that gives no reply to any call; it only throws when owner is null.
 */
package app.flutter.channels;

public final class
NoOpMethodHandler implements mf.k_2.c_2 {

    public final lf.c_2 owner;

    public NoOpMethodHandler(lf.c_2 owner) {
        this.owner=owner;
    }

    @Override
    public final void a(mf.i_2 methodCall, mf.j_2 result) {
        owner.getClass();
    }
}
