package listener

import android.view.View
import com.talvelor.gallery.vault.adapter.SortByAdapter
import com.talvelor.gallery.vault.adapter.SortByAdapter.Companion.selectItem
import model.SortItem

/** A tap on a sort option: makes it the chosen one. */
class SortClickListener(
    private val adapter: SortByAdapter,
    private val position: Int,
    private val item: SortItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectItem(position, item)
    }
}
