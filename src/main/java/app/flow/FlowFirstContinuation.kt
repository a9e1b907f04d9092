@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

suspend fun <T> Flow<T>.first(): T {

    val result = Ref.ObjectRef<T>()
    try {
        collect(FirstValueCollector(result))
        // The collector throws on the first value, so getting here means the flow ended empty.
        throw NoSuchElementException("Expected at least one element")
    } catch (e: AbortFlowException) {
        // Ignore
    }
    return result.element as T
}
