@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

suspend fun <T> Flow<T>.first(): T {

    val result = Ref.ObjectRef<T>()
    try {
        collect(FirstValueCollector(result))
    } catch (e: AbortFlowException) {
        // Ignore
    }
    // If the flow ends without emitting, element is still null here.
    return result.element as T
}
