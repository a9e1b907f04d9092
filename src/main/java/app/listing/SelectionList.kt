/*
 * Tracks the selection of a group of list rows, some of them AppItem folders with child rows,
 * keeping a running total of selected bytes and a summary state. selectAll and setItemSelected
 * change row states and selectedSize, and updateState recomputes selectState from the rows.
 */
package app.listing

import app.clean.group.ExpandableGroup
import selection.ExpandableChild

class SelectionList(
    val multiSelect: Boolean,
    val mode: Int,
    desc: String,
    val locked: Boolean
) : ExpandableGroup<ListItem>(desc), ExpandableChild {

    var selectedSize: Long = 0

    /**
     * The values are 0 for none, 1 for all and 2 for mixed; updateState leaves -1 when no row or
     * child yields a state.
     */
    var selectState = 0

    var dirty = false

    /** A footer group shows one blank row in place of its header. */
    var isFooter = false

    /** Rows can be (de)selected once the group's scan is done, unless the group is locked. */
    val selectable: Boolean
        get() = dirty && !locked

    /**
     * For an AppItem, the sum uses the folder's own size, not its children's sizes.
     */
    fun selectAll(select: Boolean) {
        var size: Long = 0
        items.forEach { it ->
            if (it is app.listing.AppItem) {
                it.children.forEach { apk ->
                    apk.setState(if (select) 1 else 0)
                }
                it.state = if (select) 1 else 0
                size += it.size
            } else {
                it!!.setState(if (select) 1 else 0)
                size += it.getSize()
            }
        }
        selectedSize = if (select) size else 0
        selectState = if (select) 1 else 0
    }

    /**
     * Only a real change moves selectedSize, so repeated calls with the same value never count a
     * row twice; for example, checking a 300-byte row when the total is 1000 gives 1300.
     */
    fun setItemSelected(item: ListItem, checked: Boolean) {
        val oldChecked = item.getState() == 1
        if (oldChecked != checked) {
            item.setState(if (checked) 1 else 0)
            if (checked) {
                selectedSize += item.getSize()
            } else {
                selectedSize -= item.getSize()
            }
            updateState()
        }
    }

    // Resolves to the shared state of all items, or 2 when they differ
    fun updateState() {
        if (locked) return
        var state = -1
        for (it in items) {
            if (it == null) continue
            var stateChanged = false
            // Expandable rows are cast to AppItem and judged by their children's selected flags; a
            // folder whose children all match the running state leaves it unchanged.
            if (it.isExpandable()) {
                val appItem = it as app.listing.AppItem
                for (item in appItem.children) {
                    val tmpState = if (item.selected) 1 else 0
                    if (state < 0) {
                        state = tmpState
                        continue
                    } else if (state != tmpState || state == 2) {
                        stateChanged = true
                        break
                    }
                }
                if (!stateChanged) continue
            } else {
                val tmpState = it.getState()
                if (state < 0) {
                    state = tmpState
                    continue
                } else if (state == tmpState && state != 2) {
                    continue
                }
            }
            state = 2
            break
        }
        selectState = state
    }
}
