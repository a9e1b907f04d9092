package listeners

import app.lock.model.SimilarGroup
import app.recycler.GenericViewHolder
import com.talvelor.clean.similar.adapter.SimilarRvAdapter

/** Told when a picture of a similar card's pager is checked or unchecked: redraws the card and the summary. */
class SimilarVpPageListener(
    private val holder: GenericViewHolder<*>,
    private val group: SimilarGroup,
    private val adapter: SimilarRvAdapter,
) {
    fun onSelectionChanged() {
        val position = holder.adapterPosition
        if (position >= 0 && adapter.baseList.getOrNull(position) === group) {
            adapter.notifyItemChanged(position)
        }
        adapter.itemListener?.invoke()
    }
}
