/*
 * Lets a flow run only for its side effects and drops every emitted string.
 */
package junk.scan

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // discards every value
    }
}
