package popup

import androidx.recyclerview.widget.RecyclerView
import com.talvelor.gallery.databinding.GallerySelectedFolderListBBinding

/** Moves the folder list's scroll bar with the list. */
class FolderScrollListener(private val binding: GallerySelectedFolderListBBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        syncScrollBar(binding)
    }

    companion object {
        /** The bar shows the list's scroll offset against its scrollable length, and hides when it can't scroll. */
        @JvmStatic
        fun syncScrollBar(binding: GallerySelectedFolderListBBinding) {
            val list = binding.recyclerView
            val scrollable = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
            binding.scrollBar.visibility = if (scrollable > 0) android.view.View.VISIBLE else android.view.View.GONE
            binding.scrollBar.itemCount = scrollable
            binding.scrollBar.scrollOffset = list.computeVerticalScrollOffset()
            binding.scrollBar.invalidate()
        }
    }
}
