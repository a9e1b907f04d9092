/*
 * Collector for first(): it stores the first emitted value in the shared ref, then throws
 * AbortFlowException so the upstream flow stops at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class FirstValueCollector<T>(private val result: Ref.ObjectRef<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        result.element = value
        throw AbortFlowException(this)
    }
}
