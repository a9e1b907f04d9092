package mireria

import app.expandable.ExpandableGroup
import app.listing.AppItem
import app.listing.SizeSelector

object JunkSelection {

    val groups = arrayListOf<ExpandableGroup>()

    @Synchronized
    fun setGroups(groups: ArrayList<ExpandableGroup>) {
        JunkSelection.groups.clear()
        JunkSelection.groups.addAll(groups)
    }

    @JvmStatic
    fun countSelectedFiles(): Int {
        val paths = mutableSetOf<Any?>()
        for (group in groups) {
            if (group.items.size > 0) {
                for (child in group.items as List<SizeSelector>) {
                    child.timestamp
                    if (!child.isExpandable && child.state == 1) {
                        paths.add(child.filePath())
                    } else if (child.isExpandable) {
                        for (apkInfo in (child as AppItem).children) {
                            if (apkInfo.selected) {
                                paths.add(apkInfo.bean.path)
                            }
                        }
                    }
                }
            }
        }
        return paths.size
    }
}
