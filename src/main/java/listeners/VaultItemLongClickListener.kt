package listeners

import android.view.View
import com.talvelor.gallery.vault.adapter.VaultSubAdapter

/** A long press on a vault file: hands its position to the adapter's selection listener, which starts select mode and a drag from it. */
class VaultItemLongClickListener(private val adapter: VaultSubAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.getItem(position) ?: return false
        adapter.selectionListener?.onSelectCount(position)
        return true
    }
}
