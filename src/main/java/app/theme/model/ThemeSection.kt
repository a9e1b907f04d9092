package app.theme.model

import app.db.entity.ThemeLockItem
import app.recycler.MultiItem

/**
 * One row of the theme store's home: a titled group of themes (category such as "Custom" or
 * "Color"). Type 0 is a list of themes, type 1 the empty custom group's "add" card.
 */
class ThemeSection(
    @JvmField val title: String,
    @JvmField val items: MutableList<ThemeLockItem>,
    @JvmField val type: Int,
    @JvmField val category: String
) : MultiItem {
    override fun getItemType(): Int = type
}
