package com.talvelor.gallery.vault.vm

import app.lock.listeners.ActionRunnable
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class GalleryHomeViewModel : BaseViewModel() {
    /**
     * Selected ids are published to observers as an array of ints.
     */
    val selectedIds = LiveEvent<Array<Int>>()

    /**
     * Counts the vault's folders and its photos, videos, audio and other files, and posts them on
     * selectedIds (the screen calls it off the main thread). Nothing is counted when refresh is false.
     */
    fun refreshHomeView(refresh: Boolean) {
        if (refresh) {
            ActionRunnable(this, COUNT_FILES).run()
        }
    }

    companion object {
        /** ActionRunnable's kind that counts the vault for this view model. */
        private const val COUNT_FILES = 4
    }
}
