package lorsario

import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter
import gallery.bean.ImageBean

// Publishes the new selection and reports the selected and total counts to the listener
class GallerySelectionCallback(
    val adapter: GallerySubVpAdapter
) : Function2<Int, HashSet<*>, Unit> {
    override fun invoke(selectedCount: Int, selectedList: HashSet<*>) {
        // The set is published as given, and selectedCount is passed on without being checked
        // against its size.
        @Suppress("UNCHECKED_CAST")
        adapter.selectCountLiveData.value = selectedList as HashSet<ImageBean>

        val listener = adapter.listener ?: return
        // With no home adapter or list, the total reported is 0.
        val totalVisible = adapter.homeAdapter?.baseList?.size ?: 0
        listener.invoke(selectedCount, totalVisible)
    }
}
