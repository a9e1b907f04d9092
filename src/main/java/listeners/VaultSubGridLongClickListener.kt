package listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.BaseViewHolder
import com.talvelor.gallery.vault.adapter.VaultSubAdapter

/** A long press on a vault video (grid cell or list row): starts a drag selection from the holder's current position. */
class VaultSubGridLongClickListener(private val holder: BaseViewHolder, private val adapter: VaultSubAdapter) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.bindingAdapterPosition
        val item = adapter.getItem(position) ?: return false
        val tracker = adapter.selectionTracker ?: return false
        tracker.bind(v as ConstraintLayout, item, position)
        return true
    }
}
