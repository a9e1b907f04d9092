/*
 * Tells the grid how many spans each position of the move-to list takes, reading view types from
 * the activity's current adapter.
 */
package app.gallery.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.gallery.vault.MoveToActivity

class MoveToSpanSizeLookup(
    private val activity: MoveToActivity
): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // While there is no adapter, every position takes one span.
        val viewType = activity.adapter?.getItemViewType(position) ?: return 1
        return if (viewType == 268436275) {
            2
        } else {
            1
        }
    }
}
