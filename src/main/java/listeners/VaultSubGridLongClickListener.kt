package listeners

import android.view.View
import app.recycler.BaseViewHolder
import com.talvelor.gallery.vault.adapter.VaultSubAdapter

/** A long press on a vault video (grid cell or list row): hands the holder's current position to the adapter's selection listener, which starts select mode and a drag from it. */
class VaultSubGridLongClickListener(private val holder: BaseViewHolder, private val adapter: VaultSubAdapter) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        adapter.getItem(position) ?: return false
        adapter.selectionListener?.onSelectCount(position)
        return true
    }
}
