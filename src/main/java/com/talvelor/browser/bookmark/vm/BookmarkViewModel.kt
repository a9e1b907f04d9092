/*
 * Holds the bookmark list and LiveEvent channels for the screen's counts; replaceBookmarks swaps
 * the list contents and publishes the new size through countState.
 */
package com.talvelor.browser.bookmark.vm

import com.talvelor.bases.component.activitys.BaseViewModel
import app.bookmark2.Event
import livedata.LiveEvent
import model.ListAdapter

class BookmarkViewModel : BaseViewModel() {
    val bookmarksLiveData = LiveEvent<List<ListAdapter>>()

    var bookmarks: ArrayList<ListAdapter>? = null

    /**
     * Reuses the existing list rather than allocating a new one, so other holders of it see the
     * change; withItems false or a null list leaves it empty and publishes Event(0, "0/0").
     */
    fun replaceBookmarks(list: ArrayList<ListAdapter>?, withItems: Boolean) {
        val current = bookmarks
        if (current == null) {
            bookmarks = ArrayList()
        } else {
            current.clear()
        }
        if (withItems && list != null) {
            bookmarks?.addAll(list)
        }
        val size = bookmarks?.size ?: 0
        countState.setValue(Event(size, size.toString() + "/" + size))
    }

    @JvmField val selectedCount = LiveEvent<Int>()

    @JvmField val totalCount = LiveEvent<Int>()

    val countState = LiveEvent<Event>()
}
