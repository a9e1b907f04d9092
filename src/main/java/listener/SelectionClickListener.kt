package listener

import android.view.View
import com.talvelor.gallery.vault.adapter.MoveToAdapter
import com.talvelor.gallery.vault.adapter.MoveToAdapter.Companion.toggleSelection
import gallery.bean.ImageBean

/** A tap on a move target folder: selects it, or clears the selection when it was selected. */
class SelectionClickListener(
    private val adapter: MoveToAdapter,
    private val position: Int,
    private val folder: ImageBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.toggleSelection(position, folder)
    }
}
