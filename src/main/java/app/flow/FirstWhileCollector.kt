/*
 * Collector for first(predicate): values that fail the predicate are skipped, and the first match
 * is stored in the ref before AbortFlowException halts collection; with no match the ref stays
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class FirstWhileCollector<T>(private val predicate: suspend (T) -> Boolean, private val result: Ref.ObjectRef<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if(predicate(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
