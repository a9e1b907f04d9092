/*
 * Fills several callback roles in one class and picks behaviour from a version field fixed by each
 * constructor: 3 for the no-argument form, and 0 or 1 for the event forms, which keep none of
 * their arguments. invoke casts to H1.b_2 only for version 0 and to Q5.b_2 for every other
 * version.
 */
package app.cue;

import java.lang.reflect.Constructor;

public final class ConstructorHolder implements A1.o_2.a_2, G6.p_2.a_2, T1.j_2.a_2.a_3 {
    public final int version;

    public ConstructorHolder() {
        this.version = 3;
    }

    /**
     * Joins a, the version and b with no separators; for example, buildKey(3, "x", "y") gives
     * "x3y".
     */
    public static String buildKey(int version, String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(version);
        sb.append(b);
        return sb.toString();
    }

    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        // Loads the extractor class by name at run time and returns its public no-argument
        // constructor; it throws if the class is missing or is not a subtype of T1.n_2.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(T1.n_2.class).getConstructor();
    }

    @Override
    public void invoke(Object obj) {
        switch (this.version) {
            case 0:
                ((H1.b_2) obj).getClass();
                return;
            default:
                ((Q5.b_2) obj).getClass();
                return;
        }
    }

    public ConstructorHolder(H1.b_2.a_2 event, int first, int second) {
        this.version = 0;
    }

    public ConstructorHolder(Q5.b_2.a_2 event, String name, long first, long second) {
        this.version = 1;
    }
}
