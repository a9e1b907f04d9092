/*
 * Toggles one path under an app row. The check image is updated at once, and then the app's path
 * at the clicked child holder's position is marked selected or not in the group. The owning folder
 * recomputes its state from its children, and the app row and row 0 are refreshed before the
 * selection callback fires.
 */
package app.adapter.click

import android.view.View
import app.listing.AppItem
import app.listing.ListItem
import app.recycler.GenericViewHolder
import com.talvelor.clean.databinding.CleanItemJunkAppChildBinding

class JunkChildClickListener(private val sizeSelector: ListItem,
                             private val binding: CleanItemJunkAppChildBinding,
                             private val holder: JunkAppViewHolder,
                             private val childHolder: GenericViewHolder<*>) : android.view.View.OnClickListener {
    override fun onClick(v: View) {
        val isWhite =  sizeSelector.getState() != 1
        val whiteView = binding.imageSeleted
        whiteView.isSelected = isWhite
        val adapter = holder.parentAdapter?: return
        val finalPosition = holder.adapterPosition
        val groupIndex = holder.groupIndex
        val childIndex = holder.childIndex
        val pathPositon = childHolder.layoutPosition
        val junkGroup = adapter.groups.getGroup(groupIndex)!!
        // This local shadows the constructor's sizeSelector, but the toggle direction above still
        // comes from the constructor's value.
        val sizeSelector = junkGroup.getItem(childIndex) as ListItem
        val currentApp = sizeSelector as? AppItem

        val pathItems = currentApp?.children ?: emptyList()
        val pathItem = pathItems.get(pathPositon)
        junkGroup.setItemSelected(pathItem, isWhite)

        adapter.notifyItemChanged(finalPosition)
        val folderItem = pathItem.folder
        folderItem?.updateStateFromChildren()
        adapter.notifyItemChanged(0)
        adapter.selectionCallback.invoke()
    }
}
