package callbacks

import app.db.entity.ThemeLockItem

/** Asked to apply a theme shown in the preview pager; true when it was applied at once. */
fun interface ThemeClickCallback {
    fun invoke(theme: ThemeLockItem, position: Int): Boolean
}
