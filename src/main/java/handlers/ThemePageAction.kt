package handlers

import app.db.entity.ThemeLockItem
import callbacks.ThemeClickCallback
import com.talvelor.applock.theme.ThemeDetailActivity

/** Kind 1: "apply" in the theme preview goes to the detail screen, which may show an ad first. */
class ThemePageAction(private val activity: ThemeDetailActivity, private val kind: Int) : ThemeClickCallback {
    override fun invoke(theme: ThemeLockItem, position: Int): Boolean =
        kind == 1 && ThemeDetailActivity.handleThemeClick(activity, theme, position)
}
