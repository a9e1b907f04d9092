/*
 * Holds event streams for the theme home screen: a nullable list of sections, plus a deleted
 * index.
 */
package com.talvelor.applock.theme.vm

import app.theme.model.ThemeSection
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class ThemeHomeViewModel : BaseViewModel() {

    val sections: LiveEvent<MutableList<ThemeSection?>?> =
        LiveEvent<MutableList<ThemeSection?>?>()

    @JvmField
    val deletedIndex: LiveEvent<Int> = LiveEvent<Int>()
}
