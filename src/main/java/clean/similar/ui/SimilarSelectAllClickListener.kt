/*
 * Binds one fixed adapter position to the adapter's selectListener, which is read at click time.
 * If no listener is set, the click does nothing.
 */
package clean.similar.ui

import android.view.View
import com.talvelor.clean.similar.adapter.SimilarRvAdapter
import listeners.DebounceClickListener

/** Click that always fires the selection callback with true. */
internal class SimilarSelectAllClickListener(
    private val adapter: SimilarRvAdapter,
    private val position: Int
) : DebounceClickListener() {

    override fun mFilterClick(view: View) {
        val callback = adapter.selectListener
        callback?.invoke(position, true)
    }
}
