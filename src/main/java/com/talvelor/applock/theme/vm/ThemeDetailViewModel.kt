/*
 * Holds one-shot event streams for the theme detail screen: a flat theme list, a pair of theme
 * lists, and the position of a deleted item.
 */
package com.talvelor.applock.theme.vm

import app.db.entity.ThemeLockItem
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class ThemeDetailViewModel : BaseViewModel() {
    val themeItems: LiveEvent<List<ThemeLockItem?>> =
        LiveEvent<List<ThemeLockItem?>>()

    val groupedThemes: LiveEvent<Pair<MutableList<ThemeLockItem?>, MutableList<ThemeLockItem?>>> =
        LiveEvent<Pair<MutableList<ThemeLockItem?>, MutableList<ThemeLockItem?>>>()

    val deletedPosition: LiveEvent<Int> = LiveEvent<Int>()
}
