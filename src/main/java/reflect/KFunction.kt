package reflect

import kotlin.Function as Function2

/**
 * A callable that is a function.
 */
public interface KFunction<out R> : Callable2<R>, Function2<R> {

    /**
     * Whether this function has been declared `suspend`.
     */
    override val isSuspend: Boolean

    /**
     * Whether this function has been declared `external`.
     */
    public val isExternal: Boolean

    /**
     * Whether this function has been declared `operator`.
     */
    public val isOperator: Boolean

    /**
     * Whether this function has been declared `infix`.
     */
    public val isInfix: Boolean

    /**
     * Whether this function has been declared `inline`.
     */
    public val isInline: Boolean
}
