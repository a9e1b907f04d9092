/*
 * Toggles one child row of a selectable group when it is clicked. The item's state flips between 1
 * and 0, and for an app item the same state is copied to every child path and the group's
 * selectedSize grows or shrinks by the app's size. It then refreshes the header and this row, and
 * fires the adapter's selection callback.
 */
package app.adapter.click

import android.view.View
import app.listing.AppItem
import app.listing.ListItem

class JunkAppClickListener(private val holder: JunkAppViewHolder, flag: String)
    : android.view.View.OnClickListener {
    override fun onClick(v: View) {
        val parentAdapter = holder.adapter?: return
        val finalPosition = holder.layoutPosition
        val groupIndex = holder.groupIndex
        val childIndex = holder.childIndex
        val junkGroup = parentAdapter.groups.getGroup(groupIndex)!!

        if (junkGroup.selectable) {
            val childItem : ListItem = junkGroup.getItem(childIndex) as ListItem
            val isWhite : Boolean
            if (childItem.getState() == 1) {
                childItem.setState(0)
                isWhite = false
            } else {
                childItem.setState(1)
                isWhite = true
            }

            if (childItem is AppItem) {
                val items = childItem.children
                val size = items.size
                for (i in 0..size - 1) {
                    val pathItem = items.get(i)
                    pathItem.setState(if (isWhite) 1 else 0)
                }
                childItem.state = if (isWhite) 1 else 0
                if (isWhite) {
                    // Only app items change selectedSize here; any other item just flips its own
                    // state before updateState runs.
                    junkGroup.selectedSize = junkGroup.selectedSize + childItem.size
                } else {
                    junkGroup.selectedSize = junkGroup.selectedSize - childItem.size
                }
            }
            junkGroup.updateState()
            // The header is taken to sit childIndex + 1 rows above this row, so row 7 with
            // childIndex 2 refreshes header row 4.
            parentAdapter.notifyItemChanged(finalPosition - childIndex - 1)
            parentAdapter.notifyItemChanged(finalPosition)
            parentAdapter.selectionCallback.invoke()
        }
    }
}
