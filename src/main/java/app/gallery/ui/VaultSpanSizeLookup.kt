/*
 * Sets span sizes from the activity adapter's view types for its GridLayoutManager. When the
 * adapter is null, every position gets one span.
 */
package app.gallery.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.talvelor.gallery.vault.GallerySubFileActivity

class VaultSpanSizeLookup(private val activity: GallerySubFileActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // view type 8 takes three spans
        return if (activity.adapter?.getItemViewType(position) == 8) 3 else 1
    }
}
