package recyclebin

import android.view.View
import com.talvelor.gallery.recycle.RecycleBinActivity
import listeners.OnItemClickListener
import ui.popup.ListPopupItem

/** Hands a tap on the recycle bin's "more" menu to the screen. */
class MoreMenuClickListener(private val activity: RecycleBinActivity) : OnItemClickListener<ListPopupItem> {
    override fun onItemClick(view: View, item: ListPopupItem, position: Int) {
        RecycleBinActivity.onMoreMenuItem(activity, position)
    }
}
