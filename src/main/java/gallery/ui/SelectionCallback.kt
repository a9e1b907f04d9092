package gallery.ui

import app.dragselect.SelectionDelegate
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import gallery.bean.ImageBean

/** Applies a drag selection to the import grid. */
class SelectionCallback(private val activity: FileImportBOrCActivity) : SelectionDelegate.RangeSelector {
    override fun applySelection(start: Int, end: Int, select: Boolean) {
        val adapter = activity.adapter ?: return
        for (i in start..end) {
            val item = adapter.baseList.getOrNull(i) as ImageBean? ?: continue
            if (item.isSelect != select) {
                adapter.toggleItem(i)
            }
        }
    }

    // The state a drag from this position applies: the opposite of the item's current one.
    override fun stateToApply(position: Int): Boolean =
        (activity.adapter?.baseList?.getOrNull(position) as ImageBean?)?.isSelect != true
}
