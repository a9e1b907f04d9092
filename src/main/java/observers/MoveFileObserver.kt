package observers

import androidx.lifecycle.Observer
import com.talvelor.gallery.vault.GallerySubActivity

/**
 * "refresh_move_file" on the vault folder screen (kind 1): files were moved, recycled, deleted or
 * unhidden; shows the matching notice and reloads.
 */
class MoveFileObserver(private val activity: GallerySubActivity, private val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        if (kind == 1) {
            GallerySubActivity.onRefreshEvent(activity, value)
        }
    }
}
