/*
 * Toggles each group that is collapsed and has items, then refreshes the clean button. For each
 * group it finds the group's adapter row and posts a row-change notification plus a child-range
 * insert or remove. Row positions come from the groups before it, so changes made earlier in the
 * same loop count.
 */
package app.listeners

import app.listing.SelectionList
import com.talvelor.clean.removejunk.RemoveJunkActivity

class GroupToggleTask(val activity: RemoveJunkActivity) : Runnable {

    override fun run() {
        val adapter = activity.adapter
        val groups = adapter.groups
        val groupList = groups.mGroups
        for (i in 0 until groupList.size) {
            if (!(groupList[i] as SelectionList).isExpanded && (groupList[i] as SelectionList).items.size > 0) {
                val group = groups.getGroup(i)!!
                // Adapter position of the group: every earlier group plus its visible children
                var groupPos = 0
                // Example: ahead of it, an expanded group with 3 children and a collapsed group
                // give 1 + 3 + 1 = 5, so this group is row 5 and its children start at 6.
                for (pos in 0 until i) {
                    val item = groups.mGroups[pos] as SelectionList
                    groupPos += if (item.isExpanded) {
                        (1 + item.childCount())
                    } else 1
                }
                val list = group.items
                if (group.isExpanded) {
                    // The child rows sit directly after the group row.
                    group.isExpanded = false
                    val listStartPos = groupPos + 1
                    val listSize = list.size
                    adapter.notifyItemChanged(groupPos)
                    if (listSize > 0) {
                        adapter.notifyItemRangeRemoved(listStartPos, listSize)
                    }
                } else {
                    group.isExpanded = true
                    val listStartPos = groupPos + 1
                    val listSize = list.size
                    // The group row is redrawn and its children are inserted just below it; an
                    // empty list sends no range notification.
                    adapter.notifyItemChanged(groupPos)
                    if (listSize > 0) {
                        adapter.notifyItemRangeInserted(listStartPos, listSize)
                    }
                }
            }
        }
        activity.updateCleanButton()
    }
}
