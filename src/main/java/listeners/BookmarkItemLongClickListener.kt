package listeners

import android.view.View
import com.talvelor.browser.bookmark.adapter.BookmarkRvAdapter
import model.ListAdapter

/** A long press on a bookmark row starts edit mode with that row selected. */
class BookmarkItemLongClickListener(
    private val adapter: BookmarkRvAdapter,
    private val item: ListAdapter?,
    private val position: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val activity = adapter.activity
        if (!adapter.editMode) {
            activity.setEditMode(true)
        }
        activity.toggleItemSelection(item, position)
        return true
    }
}
