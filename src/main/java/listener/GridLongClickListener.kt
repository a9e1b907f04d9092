package listener

import android.view.View
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter

/** A long press on a vault folder (grid or linear layout): hands its position to the adapter's selection listener, which starts select mode and a drag from it. */
class GridLongClickListener(private val adapter: VaultHomeAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.getItem(position) ?: return false
        adapter.selectionListener?.onSelectCount(position)
        return true
    }
}
