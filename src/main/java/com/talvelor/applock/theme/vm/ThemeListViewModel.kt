/*
 * Holds event streams for the theme list screen: a flat theme list, a list of theme lists (one per
 * page), and a deleted index.
 */
package com.talvelor.applock.theme.vm

import app.db.entity.ThemeLockItem
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class ThemeListViewModel : BaseViewModel() {
    val themes: LiveEvent<MutableList<ThemeLockItem?>?> =
        LiveEvent<MutableList<ThemeLockItem?>?>()

    val colorThemes: LiveEvent<MutableList<MutableList<ThemeLockItem?>?>?> =
        LiveEvent<MutableList<MutableList<ThemeLockItem?>?>?>()

    @JvmField
    val deletedIndex: LiveEvent<Int> = LiveEvent<Int>()
}
