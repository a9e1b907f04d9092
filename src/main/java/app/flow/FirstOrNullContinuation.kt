/*
 * Returns the flow's first value, or null if the flow completes empty. The collector stores the
 * value and throws AbortFlowException, which is caught here to end collection early.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

suspend fun <T> Flow<T>.firstOrNull(): T? {

    val result = Ref.ObjectRef<T>()
    try {
        collect(FlowFirstOrNullCollector(result))
    } catch (e: AbortFlowException) {
        // Ignore
    }
    return result.element
}
