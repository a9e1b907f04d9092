package module

import app.recycler.MultiItem

/**
 * One shortcut of the home screen's module row (see HomeModuleConfig): type 0 is the icon entry,
 * type 1 the animated entry that can carry a count badge.
 */
class ModuleEntranceItem(
    val key: String,
    val titleRes: Int,
    val iconRes: Int,
    var hasNewBadge: Boolean,
    val type: Int = 0,
) : MultiItem {
    var showArrow = false
    var badgeCount = 0

    override fun getItemType(): Int = type
}
