/*
 * Wraps a flow of (group, item) pairs so that each pair is folded into its group before it is
 * passed to a downstream collector. PathItems only count toward the group's selected size. Other
 * items also count toward it, and are then given the group as their listener and appended to the
 * group's items list.
 */
package app.itemsupplier

import app.listing.ListItem
import app.listing.PathItem
import app.listing.SelectionList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JunkFlowCollectCoroutine(
    private val flow: Flow<Pair<SelectionList, ListItem>>
) {

    private class JunkFlowEmitter(
        private val collector: FlowCollector<Pair<SelectionList, ListItem>>
    ) : FlowCollector<Pair<SelectionList, ListItem>> {

        override suspend fun emit(value: Pair<SelectionList, ListItem>) {
            val (selectionList, item) = value

            when (item) {
                is PathItem -> {
                    // Only leaf items with state 1 add their size to the group's selected
                    // size.
                    if (!item.isExpandable && item.state == 1) {
                        selectionList.selectedSize += item.size
                    }
                }
                else -> {
                    if (!item.isExpandable && item.state == 1) {
                        selectionList.selectedSize += item.size
                    }
                    // The listener is set before the item joins the list, so the item is already
                    // wired to its group once it is visible there.
                    item.setListener(selectionList)
                    selectionList.items.add(item)
                }
            }

            // Forwarding comes last, so the downstream collector sees the group already updated.
            collector.emit(value)
        }
    }

    suspend fun invokeSuspend(collector: FlowCollector<Pair<SelectionList, ListItem>>) {
        flow.collect(JunkFlowEmitter(collector))
    }
}
