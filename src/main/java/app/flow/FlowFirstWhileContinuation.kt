/*
 * Returns the first value that matches the predicate, or null if the flow ends without a match;
 * the AbortFlowException thrown by FirstWhileCollector is caught to end collection early.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

suspend fun <T> Flow<T>.first(predicate: suspend (T) -> Boolean): T? {

    val result = Ref.ObjectRef<T>()
    try {
        collect(FirstWhileCollector(predicate, result))
    } catch (e: AbortFlowException) {
        // Ignore
    }
    return result.element
}
