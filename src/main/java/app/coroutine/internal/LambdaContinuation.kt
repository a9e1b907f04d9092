/*
 * Adds a function arity to InterceptingContinuation so it can act as a FunctionBase, and gives a
 * readable toString.
 */
package app.coroutine.internal

import kotlin.jvm.internal.FunctionBase

public abstract class LambdaContinuation(
    public override val arity: Int,
    completion: Lf.d_2<Any?>?
) : InterceptingContinuation(completion), FunctionBase<Any?> {
    public constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null) {
            // this is lambda
            var name = javaClass.genericInterfaces[0].toString()
            if (name.startsWith("kotlin.jvm.functions.")) {
                // 21 is the length of "kotlin.jvm.functions.", so
                // "kotlin.jvm.functions.Function1<...>" prints as "Function1<...>".
                name = name.substring(21)
            }
            name
        } else
            super.toString() // this is continuation
}
