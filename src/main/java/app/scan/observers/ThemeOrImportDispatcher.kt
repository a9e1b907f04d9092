/*
 * Acts as one of three unrelated callbacks chosen by type, each casting impl to a different
 * activity. Type 0 toggles a scan-B group, type 1 feeds theme sections to the theme adapter, and
 * any other type hands loaded media to the file-import activity. Mismatched casts throw
 * ClassCastException.
 */
package app.scan.observers

import app.theme.model.ThemeSection

import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.applock.theme.ThemeHomeActivity
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.gallery.fileimport.FileImportBOrCActivity

// Mixed dispatcher covering three behaviors, picked by `type`.
class ThemeOrImportDispatcher(
    private val impl: ViewModelActivity<*, *>,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // Expand/collapse a category group in the scan-B list
                val position = p1 as Int
                val activity = impl as SecurityScanBActivity
                val adapter = activity.categoryAdapter
                val list = adapter.baseList ?: return Unit
                if (position < 0 || position >= list.size) return Unit

                val target = list[position] as SecurityScanBViewModel.ScanBCategory
                val isExpanded = target.isExpanded
                // Every group is collapsed before the target is flipped, so at most one stays
                // open. Tapping the open group closes all of them, and tapping a closed one opens
                // only that group.
                for (cat in list) {
                    (cat as SecurityScanBViewModel.ScanBCategory).isExpanded = false
                }
                target.isExpanded = !isExpanded
                // A full refresh is used because rows other than the tapped one may have
                // collapsed.
                activity.categoryAdapter.notifyDataSetChanged()
                Unit
            }
            1 -> {
                // Push theme list updates to the adapter
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<ThemeSection>
                val activity = impl as ThemeHomeActivity
                // If the adapter does not exist yet, the update is dropped.
                val adapter = activity.adapter ?: return Unit
                adapter.refreshAllData(items)
                Unit
            }
            else -> {
                // Delegate the loaded files to the activity handler
                @Suppress("UNCHECKED_CAST")
                val files = p1 as List<gallery.bean.ImageBean>
                val activity = impl as FileImportBOrCActivity
                FileImportBOrCActivity.onMediaListLoaded(activity, files)
            }
        }
    }
}
