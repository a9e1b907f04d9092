package listeners

import android.view.View
import app.recycler.GenericViewHolder
import app.similar.entity.SimilarItem
import com.talvelor.clean.similar.adapter.SimilarChildVpAdapter

/** The check of a picture in a similar card's pager: flips the picture's selection. */
class SimilarVpClickListener(
    private val item: SimilarItem,
    private val holder: GenericViewHolder<*>,
    private val adapter: SimilarChildVpAdapter,
    private val position: Int,
) : DebounceClickListener() {
    override fun mFilterClick(view: View) {
        item.selected = !item.selected
        adapter.notifyItemChanged(position)
        adapter.pageListener?.onSelectionChanged()
    }
}
