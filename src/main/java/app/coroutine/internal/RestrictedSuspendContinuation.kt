/*
 * Rejects at construction any completion whose context is not the object Lf.h_2.a, and reports
 * that object as its own context.
 */
package app.coroutine.internal

public abstract class RestrictedSuspendLambda(completion: Lf.d_2<Any?>) :
    Nf.a_2(completion) {
    init {
        // The completion must run in the empty context
        if (completion.context !== Lf.h_2.a) {
            throw IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext")
        }
    }

    public final override val context: Lf.g_2
        get() = Lf.h_2.a
}
