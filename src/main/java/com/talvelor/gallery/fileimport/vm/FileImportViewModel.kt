/*
 * Holds the import screen's shared data as public fields: a listData event for bean lists, a
 * MediaTrashManager, plain lists of beans, directory items and paths, and a map from string keys
 * to bean lists.
 */
package com.talvelor.gallery.fileimport.vm

import album.AlbumItem
import gallery.bean.ImageBean
import app.callback.MediaTrashManager
import com.talvelor.bases.component.activitys.BaseViewModel
import livedata.LiveEvent

class FileImportViewModel : BaseViewModel() {
    @JvmField val listData = LiveEvent<List<ImageBean>>()

    init {
        // Created but never stored
        LiveEvent<Any>()
        LiveEvent<Any>()
    }

    @JvmField val repository: MediaTrashManager = MediaTrashManager()
    @JvmField val items = ArrayList<ImageBean>()
    @JvmField val itemsByDirectory = HashMap<String, ArrayList<ImageBean>>()
    @JvmField val directories = ArrayList<AlbumItem>()
    @JvmField val paths = ArrayList<String>()
}
