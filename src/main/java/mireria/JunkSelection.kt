/*
 * Keeps the shared list of junk groups and counts how many distinct files are selected across
 * them.
 */
package mireria

import app.clean.group.ExpandableGroup
import app.listing.AppItem
import app.listing.ListItem

object JunkSelection {

    val groups = arrayListOf<ExpandableGroup<*>>()

    /**
     * Replaces the contents rather than the list itself, so anyone holding groups sees the new
     * entries.
     */
    @Synchronized
    fun setGroups(groups: ArrayList<ExpandableGroup<*>>) {
        JunkSelection.groups.clear()
        JunkSelection.groups.addAll(groups)
    }

    @JvmStatic
    fun countSelectedFiles(): Int {
        // The set removes duplicates, so two selected entries with the same path count once.
        val paths = mutableSetOf<Any?>()
        for (group in groups) {
            if (group.items.size > 0) {
                for (child in group.items as List<ListItem>) {
                    child.size
                    // A leaf counts by its summary when its state is 1. An expandable entry must
                    // be an AppItem, and it counts each selected child by its clean path.
                    if (!child.isExpandable && child.state == 1) {
                        paths.add(child.summary)
                    } else if (child.isExpandable) {
                        for (apkInfo in (child as AppItem).children) {
                            if (apkInfo.selected) {
                                paths.add(apkInfo.bean.cleanPath)
                            }
                        }
                    }
                }
            }
        }
        return paths.size
    }
}
