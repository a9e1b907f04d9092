/*
 * Toggles the selection of the item at the posted index in the activity's sub-adapter. It acts
 * only while selectMode is non-zero and when the index falls inside the list.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import com.talvelor.gallery.vault.GallerySubActivity
import gallery.bean.ImageBean

class RotateObserver(private val activity: GallerySubActivity) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (activity.selectMode != 0) {
            activity.adapter?.let { adapter ->
                val index = value!!
                val files = adapter.subAdapter?.baseList
                if (files != null && index >= 0 && index < files.size) {
                    val item = files[index] as ImageBean
                    item.isSelect = !item.isSelect
                    adapter.subAdapter?.toggleItem(files[index] as ImageBean, index)
                }
            }
        }
    }
}
