/*
 * Holds event streams for the download screen: the theme items, plus the index of a deleted item.
 */
package com.talvelor.applock.theme.vm

import app.db.entity.ThemeLockItem
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class ThemeDownloadViewModel : BaseViewModel() {
    val themeItems: LiveEvent<MutableList<ThemeLockItem?>> =
        LiveEvent<MutableList<ThemeLockItem?>>()

    @JvmField
    val deletedIndex: LiveEvent<Int> = LiveEvent<Int>()
}
