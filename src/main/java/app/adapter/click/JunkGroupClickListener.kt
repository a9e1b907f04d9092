package app.adapter.click

import android.view.View

class JunkGroupClickListener(private val holder: JunkGroupViewHolder, flag : Int) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        // The tag holds the group's current select state
        val isAllSelected = view.tag as? Int?: return

        val junkGroupViewHolder = holder
        val adapter = junkGroupViewHolder.adapter?:return
        val groupPosition = junkGroupViewHolder.layoutPosition
        val groupIndex = junkGroupViewHolder.groupIndex
        val junkGroup = adapter.groups.getGroup(groupIndex)!!
        if (junkGroup.selectable) {
            // Tag 1 means the group is currently all selected, so the click clears it. Any other
            // state selects all.
            val selectState = if(isAllSelected == 1) false else true
            junkGroup.selectAll(selectState)
            // Whether selecting or clearing, the header and its items.size child rows are refreshed
            // together.
            adapter.notifyItemRangeChanged(groupPosition, junkGroup.items.size + 1)
            adapter.selectionCallback.invoke()
        }
    }
}
