/*
 * Queries a g1_2 config through s: once with h0.q0_2.j and F_2.c, returning the format after a
 * null check, and once with h0.q0_2.i and 0 for a count.
 */
package app.cue;

import h0.g1_2;

public final class SettingsReader implements A1.o_2.a_2 {
    public static app.lock.camera.F_2 readFormat(g1_2 config) {
        app.lock.camera.F_2 format = config.s(h0.q0_2.j, app.lock.camera.F_2.c);
        format.getClass();
        return format;
    }

    public static int readCount(g1_2 config) {
        return (Integer) config.s(h0.q0_2.i, 0);
    }

    @Override
    public void invoke(Object obj) {
        ((H1.b_2) obj).getClass();
    }
}
