package Z3;

/**
 * A failed image load as p4.g_2.d(...) receives it; the cause is Glide's own GlideException (which
 * is final, so it is carried here rather than extended).
 */
public final class q_2 extends Exception {
    public q_2(Throwable cause) {
        super(cause);
    }
}
