package listeners

import android.view.View
import app.lock.model.SimilarGroup
import app.recycler.GenericViewHolder
import com.talvelor.clean.similar.adapter.SimilarRvAdapter

/** The select-all check of a similar card: selects every picture of the group, or none when all were selected. */
class SimilarCardClickListener(
    private val group: SimilarGroup,
    private val adapter: SimilarRvAdapter,
    private val position: Int,
    private val holder: GenericViewHolder<*>,
) : DebounceClickListener() {
    override fun mFilterClick(view: View) {
        val select = !group.isAllSelected()
        group.items.forEach { it.selected = select }
        adapter.notifyItemChanged(position)
        adapter.itemListener?.invoke()
    }
}
