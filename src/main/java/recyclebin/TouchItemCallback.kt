package recyclebin

import app.dragselect.SelectionDelegate
import com.talvelor.gallery.recycle.RecycleBinActivity
import gallery.bean.ImageBean

/**
 * Applies a drag selection to the recycle bin: checks or unchecks the items in the range and keeps
 * the view model's checked list in step. Position 0 is the header and is skipped.
 */
class TouchItemCallback(private val activity: RecycleBinActivity) : SelectionDelegate.RangeSelector {
    override fun applySelection(start: Int, end: Int, select: Boolean) {
        val list = activity.adapter.getBaseList()
        for (i in maxOf(start, 1)..end) {
            val item = list.getOrNull(i) as ImageBean? ?: continue
            if (item.isSelect != select) {
                item.isSelect = select
                if (select) activity.mViewModel.itemList.add(item) else activity.mViewModel.itemList.remove(item)
                activity.adapter.notifyItemChanged(i, "update_select_ui")
            }
        }
        activity.updateSelectionUi()
    }

    // The state a drag from this position applies: the opposite of the item's current one.
    override fun stateToApply(position: Int): Boolean {
        val item = activity.adapter.getBaseList().getOrNull(position) as ImageBean?
        return item?.isSelect != true
    }
}
