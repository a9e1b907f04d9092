package listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvelor.gallery.vault.adapter.VaultHomeAdapter

/** A long press on a vault folder (grid or linear layout): starts a drag selection from it. */
class GridLongClickListener(private val adapter: VaultHomeAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val folder = adapter.getItem(position) ?: return false
        adapter.dragListener.bind(v as ConstraintLayout, folder, position)
        return true
    }
}
