package app.scan.observers

import com.talvelor.applock.securityscan.SecurityScanCActivity

/**
 * Row tap of the scan-C category list (kind 0, the category list): opens the group at the given
 * position and closes the others, or closes it when it is already open.
 */
class ScanCCategoryCallback(private val activity: SecurityScanCActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val list = activity.categoryAdapter.baseList ?: return
        if (position < 0 || position >= list.size) return
        val target = list[position]
        val wasExpanded = target.isExpanded
        for (category in list) category.isExpanded = false
        target.isExpanded = !wasExpanded
        activity.categoryAdapter.notifyDataSetChanged()
    }
}
