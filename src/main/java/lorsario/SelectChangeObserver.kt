package lorsario

import androidx.lifecycle.Observer
import com.talvelor.gallery.vault.GallerySubActivity
import gallery.bean.ImageBean

/**
 * Mirrors a check toggled on the details screen ("details_select_change", the item's index) in the
 * vault folder screen's list, while it is in select mode.
 */
class SelectChangeObserver(private val activity: GallerySubActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        val pages = activity.adapter ?: return
        val sub = pages.subAdapter ?: return
        val item = sub.baseList.getOrNull(value) as ImageBean? ?: return
        sub.toggleItem(item, value)
        GallerySubActivity.onSelectCountChanged(activity, sub.selectedItems.size, sub.baseList.size)
    }
}
