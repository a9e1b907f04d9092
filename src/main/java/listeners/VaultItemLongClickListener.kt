package listeners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvelor.gallery.vault.adapter.VaultSubAdapter

/** A long press on a vault file: starts a drag selection from it. */
class VaultItemLongClickListener(private val adapter: VaultSubAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val item = adapter.getItem(position) ?: return false
        val tracker = adapter.selectionTracker ?: return false
        tracker.bind(v as ConstraintLayout, item, position)
        return true
    }
}
