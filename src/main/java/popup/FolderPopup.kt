package popup

import android.view.ViewGroup
import android.widget.PopupWindow
import album.AlbumItem
import callback.ClickCallback
import com.talvelor.gallery.databinding.GallerySelectedFolderListBBinding
import com.talvelor.gallery.fileimport.adapter.DirectoryPopListBAdapter

/**
 * The import picker's folder list, laid over the screen's content under the folder name. A pick
 * hands the album's path and name to onSelected; the screen builds binding and adapter on first open.
 */
class FolderPopup(
    @JvmField val directories: ArrayList<AlbumItem>,
    @JvmField val onSelected: (String, String) -> Unit,
) : ClickCallback {
    @JvmField
    var binding: GallerySelectedFolderListBBinding? = null

    @JvmField
    var adapter: DirectoryPopListBAdapter? = null

    @JvmField
    var dismissListener: PopupWindow.OnDismissListener? = null

    /** The chosen album's index in directories; 0 is "all". */
    @JvmField
    var selectedIndex = 0

    /** Takes the list off the screen. Returns false when it wasn't showing. */
    fun dismiss(): Boolean {
        val root = binding?.root ?: return false
        val parent = root.parent as? ViewGroup ?: return false
        parent.removeView(root)
        dismissListener?.onDismiss()
        return true
    }

    /** A tap outside the list closes it. */
    override fun onClicked() {
        dismiss()
    }
}
