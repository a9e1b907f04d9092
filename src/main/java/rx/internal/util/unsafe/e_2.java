/*
 * Adds a lookahead step limit to a_2, read from a system property and set to 4096 by default.
 */
package rx.internal.util.unsafe;

public abstract class e_2<E> extends a_2<Object> {
    public static final Integer f = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public e_2(int capacity) {
        super(capacity);
    }
}
