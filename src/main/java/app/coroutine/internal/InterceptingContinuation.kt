package app.coroutine.internal

/**
 * _context may be null at construction, but reading context while it is null throws.
 */
public abstract class InterceptingContinuation(
    completion: Lf.d_2<Any?>?,
    private val _context: Lf.g_2?
) : Nf.a_2(completion) {
    public constructor(completion: Lf.d_2<Any?>?) : this(completion, completion?.context)

    /**
     * The context of this coroutine; it must have been supplied.
     */
    override val context: Lf.g_2
        get() = _context!!

    @Transient
    private var intercepted: Lf.d_2<Any?>? = null

    /**
     * Returns the continuation that the interceptor in the [context] makes of this one,
     * or this continuation itself when there is no interceptor or it returns none.
     * The result is cached in the [intercepted] field.
     */
    public fun intercepted(): Lf.d_2<Any?> =
        intercepted
            ?: (context.get(Lf.e_2.a_2.a)?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }

    /**
     * Only a continuation that was actually intercepted, and differs from this, goes back to the
     * interceptor. The marker left afterwards is not null, so a later intercepted() returns it.
     */
    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // The !! requires the interceptor to still be in the context.
            context.get(Lf.e_2.a_2.a)!!.releaseInterceptedContinuation(intercepted)
        }
        // Mark the intercepted continuation as released
        this.intercepted = Nf.b_2.a
    }
}
