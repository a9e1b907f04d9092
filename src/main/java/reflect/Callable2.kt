package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KType
import kotlin.reflect.KVisibility

/**
 * A callable entity such as a function or a property.
 */
public interface Callable2<out R> : KAnnotatedElement {
    /**
     * Returns the list of parameters of this callable.
     */
    public val parameters: List<Any>

    /**
     * Returns the return type of this callable.
     */
    public val returnType: KType

    /**
     * Returns the list of type parameters of this callable.
     */
    public val typeParameters: List<Any>

    /**
     * Returns the visibility of this callable.
     */
    public val visibility: KVisibility?

    /**
     * Whether this callable has been declared `final`.
     */
    public val isFinal: Boolean

    /**
     * Whether this callable has been declared `open`.
     */
    public val isOpen: Boolean

    /**
     * Whether this callable has been declared `abstract`.
     */
    public val isAbstract: Boolean

    /**
     * Whether this callable has been declared `suspend`.
     */
    val isSuspend: Boolean

    /**
     * Calls this callable with the specified arguments.
     */
    public fun call(vararg args: Any?): R

    /**
     * Calls this callable with the arguments mapped to its parameters.
     */
    public fun callBy(args: Map<Any, Any?>): R
}
