package app.listeners

import app.listing.SelectionList

// Groups that have items or are locked come first
class GroupOrderComparator : Comparator<SelectionList> {

    /**
     * Descending on a 0/1 key. Equal keys return 0, so the stable sortWith keeps their original
     * order.
     */
    override fun compare(a: SelectionList, b: SelectionList): Int {
        val bSize = if (b.items.size > 0 || b.locked) 1 else 0
        val aSize = if (a.items.size > 0 || a.locked) 1 else 0
        return compareValues(bSize, aSize)
    }
}
