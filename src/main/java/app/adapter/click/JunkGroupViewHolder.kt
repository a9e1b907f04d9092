/*
 * Binds a group header row: a title chosen by the group's mode, a size subtitle, the check, lock
 * and expand icons, and an enabled flag. bindJunkGroup reads the group's items, locked, selectable
 * and dirty fields and sets view visibility from them. It also stores selectState in the layout's
 * tag, which the JunkGroupClickListener set in init reads to decide whether a click selects or
 * clears the whole group. The plus icon forwards clicks to the dispatcher that is passed in.
 */
package app.adapter.click

import android.view.View
import app.clean.adapter.BaseGroupViewHolder
import app.device.formatSizeText
import app.listeners.KindedClickDispatcher
import app.listing.AppItem
import app.listing.ListItem
import app.listing.SelectionList
import app.util4.ResourceUtil
import com.talvelor.clean.databinding.CleanItemJunkGroupBinding

class JunkGroupViewHolder(binding: CleanItemJunkGroupBinding,
                          val temporaryFilesOnClickListener: KindedClickDispatcher)
    : BaseGroupViewHolder(binding.rootView) {
    var adapter: JunkExpandableAdapter? = null
    val binding: CleanItemJunkGroupBinding
    var showCheckbox: Boolean = false

    init {
        this.binding = binding
        // The whole row uses this holder as its listener, while the inner layout gets its own
        // listener for select-all toggling.
        this.itemView.setOnClickListener(this)
        binding.layout.setOnClickListener(JunkGroupClickListener(this, 0))
    }

    /**
     * set the data of the view
     * @param junkGroup
     */
    fun bindJunkGroup(junkGroup: SelectionList) {
        val context = this.itemView.context
        val label = binding.titleText
        // Modes 1 to 6 map to fixed string resources and any other mode falls back to a default
        // title; a null lookup fails at the !! below.
        val title : String? = when (junkGroup.mode) {
            1 -> ResourceUtil.getStringRes(2131820609)
            2 -> ResourceUtil.getStringRes(2131820669)
            3 -> ResourceUtil.getStringRes(2131820670)
            4 -> ResourceUtil.getStringRes(2131821678)
            5 -> ResourceUtil.getStringRes(2131821868)
            6 -> ResourceUtil.getStringRes(2131821883)
            else -> ResourceUtil.getStringRes(2131820935)
        }
        label.text = title!!

        val plus = binding.secondImage
        plus.setOnClickListener(temporaryFilesOnClickListener)
        val items = junkGroup.items
        val count = items.size
        val size = binding.subtitleText
        val unselectFmt = binding.firstImage
        val selectFmt = binding.thirdImage
        val locked = junkGroup.locked

        // A locked group takes this branch even with no items, while an unlocked empty group shows
        // the placeholder subtitle and no icons.
        if (count > 0 ||locked) {
            var selectedSize = 0L
            // App items add the sizes of their selected child paths. Other items add
            // getSize() when their state is 1. For example, selected paths of 10 and 5 bytes
            // add 15.
            for (item in items as List<ListItem>) {
                if (item is AppItem) {
                    val children = item.children
                    for (pathItem in children) {
                        if (pathItem.selected) {
                            selectedSize += pathItem.bean.size
                        }
                    }
                } else {
                    if (item.getState() == 1) {//是选中状态
                        selectedSize += item.getSize()
                    }
                }
            }

            // Untitled groups show the stored selectedSize and titled ones show the sum computed
            // above. Locked titled groups show nothing.
            if (junkGroup.title == null) {
                size.text = formatSizeText(junkGroup.selectedSize)
            } else {
                if(locked){
                    size.text = ""
                }else {
                    size.text = formatSizeText(selectedSize)
                }
            }
            if (showCheckbox) {
                selectFmt.visibility = View.VISIBLE
            } else {
                selectFmt.visibility = View.GONE
            }
            if(locked){
                plus.visibility = View.VISIBLE
                unselectFmt.visibility = View.GONE
            }else{
                plus.visibility = View.GONE
                unselectFmt.visibility = View.VISIBLE
            }
            // The image level and the layout tag both carry selectState, so the icon shown matches
            // what the next click will act on.
            selectFmt.setImageLevel(junkGroup.selectState)
            val layout = binding.layout
            layout.tag = junkGroup.selectState
        } else {
            selectFmt.visibility = View.GONE
            unselectFmt.visibility = View.GONE
            val subTitle = context.getString(2131821462)
            size.text = subTitle
            plus.visibility = View.GONE
        }

        // An empty group disables the row even when it is locked.
        this.itemView.isEnabled = items.size != 0//判断有没有数据

        val selectable = junkGroup.selectable
        val arrowIcon = binding.fourthImage
        val expandImg = binding.animationView
        // Selectable groups hide both the animation and the arrow. Otherwise a dirty group shows
        // the static arrow, and a group that is not dirty plays the animation and hides the
        // unselected image.
        if (selectable) {
            expandImg.cancelAnimation()
            expandImg.visibility = View.GONE
            arrowIcon.visibility = View.GONE
            size.visibility = View.VISIBLE
        } else {
            if (junkGroup.dirty) {
                expandImg.cancelAnimation()
                expandImg.visibility = View.GONE
                arrowIcon.visibility = View.VISIBLE
            } else {
                expandImg.playAnimation()
                expandImg.visibility = View.VISIBLE
                unselectFmt.visibility = View.GONE
            }
        }
    }

}
