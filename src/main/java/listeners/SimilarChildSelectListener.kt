package listeners

import android.view.View
import app.lock.model.SimilarGroup
import app.similar.entity.SimilarItem
import com.talvelor.clean.similar.adapter.SimilarRvAdapter

/** A tap on a picture of a similar card's pager: opens the picture in the gallery detail screen. */
class SimilarChildSelectListener(
    private val group: SimilarGroup,
    private val adapter: SimilarRvAdapter,
    private val groupIndex: Int,
) : OnItemClickListener<SimilarItem> {
    override fun onItemClick(view: View, data: SimilarItem, position: Int) {
        SimilarRvAdapter.openDetailPage(group, adapter, groupIndex, position)
    }
}
