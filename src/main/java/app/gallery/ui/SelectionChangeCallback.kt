/*
 * Pushes each new selection set into selectedLiveData and refreshes the count, using dataList's
 * size as the total.
 */
package app.gallery.ui

import com.talvelor.gallery.vault.GallerySubFileActivity
import gallery.bean.ImageBean

class SelectionChangeCallback(private val activity: GallerySubFileActivity) : Function2<Int, HashSet<ImageBean>, Unit> {
    override fun invoke(selectionCount: Int, selectedList: HashSet<ImageBean>) {
        activity.selectedLiveData.value = selectedList
        activity.updateSelectCount(selectionCount, activity.dataList.size)
    }
}
