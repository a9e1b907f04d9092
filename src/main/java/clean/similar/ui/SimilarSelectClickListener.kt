package clean.similar.ui

import android.view.View
import com.talvelor.clean.similar.adapter.SimilarRvAdapter
import listeners.DebounceClickListener
import app.lock.model.SimilarGroup

/** Click that fires the selection callback with false, only when the group is selected. */
internal class SimilarSelectClickListener(
    private val selectState: SimilarGroup,
    private val adapter: SimilarRvAdapter,
    private val position: Int
) : DebounceClickListener() {

    override fun mFilterClick(view: View) {
        if (selectState.isAllSelected()) {
            val callback = adapter.selectListener
            callback?.invoke(position, false)
        }
    }
}
