package app.ui.callbacks

import com.talvelor.gallery.databinding.GallerySelectedFolderListBBinding
import popup.FolderScrollListener

/** Posted once the folder popup is laid out: kind 3 sets up its scroll bar for the list's length. */
class DelayedRunnable(private val binding: GallerySelectedFolderListBBinding, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            FolderScrollListener.syncScrollBar(binding)
        }
    }
}
