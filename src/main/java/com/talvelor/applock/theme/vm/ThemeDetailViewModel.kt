package com.talvelor.applock.theme.vm

import app.db.entity.ThemeLockItem
import pairs.Pair2
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

/**
 * Detail screen state: the item list, two lists paired together, and the current index.
 */
class ThemeDetailViewModel : BaseViewModel() {
    val items: LiveEvent<List<ThemeLockItem?>> =
        LiveEvent<List<ThemeLockItem?>>()

    val pairedItems: LiveEvent<Pair2<MutableList<ThemeLockItem?>, MutableList<ThemeLockItem?>>> =
        LiveEvent<Pair2<MutableList<ThemeLockItem?>, MutableList<ThemeLockItem?>>>()

    val currentIndex: LiveEvent<Int> = LiveEvent<Int>()
}
