package com.talvelor.gallery.vault.vm

import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class GalleryHomeViewModel : BaseViewModel() {
    /**
     * Selected ids are published to observers as an array of ints.
     */
    val selectedIds = LiveEvent<Array<Int>>()
}
