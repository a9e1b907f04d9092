package listeners

import android.view.View
import com.talvelor.browser.R
import com.talvelor.browser.bookmark.adapter.BookmarkRvAdapter
import model.ListAdapter
import ui.popup.ListPopup
import ui.popup.ListPopupItem

/**
 * The menu icon of a bookmark row: in edit mode it selects or clears the row, otherwise it opens
 * the row's menu, whose entries 0-5 are edit, copy, share, open in a new tab, open in the
 * background and delete (BookmarkActivity.onItemAction).
 */
class BookmarkItemClickListener(
    private val adapter: BookmarkRvAdapter,
    private val item: ListAdapter?,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = adapter.activity
        if (adapter.editMode) {
            activity.toggleItemSelection(item, position)
            return
        }
        val bookmark = item ?: return
        val popup = ListPopup()
        popup.context = activity
        popup.items = arrayListOf(
            ListPopupItem(R.string.common_rename),
            ListPopupItem(R.string.copy_text),
            ListPopupItem(R.string.common_share),
            ListPopupItem(R.string.browser_action_open_tab),
            ListPopupItem(R.string.browser_action_open_other),
            ListPopupItem(R.string.common_delete)
        )
        popup.itemClickListener = app.bookmark.BookmarkItemClickListener(position, bookmark, activity)
        popup.show(view, 2, 4, 0, 0)
    }
}
