/*
 * Handles taps on a file-import item: gesture 1 always toggles selection, any other gesture
 * toggles a selected item, and on an unselected item it opens FileDetailsActivity.
 */
package app.gallery.preview

import app.analytics2.GestureTouchHandler
import com.talvelor.gallery.details.FileDetailsActivity
import com.talvelor.gallery.fileimport.adapter.FileImportNewAdapter
import gallery.bean.ImageBean

internal class FileImportItemClickListener(private val adapter: FileImportNewAdapter, private val item: ImageBean) : GestureTouchHandler.ZoneTapListener{

    override fun onZoneTap(gesture: Int, position: Int) {
        if (gesture == 1) {
            adapter.toggleItem(position)
        } else if (item.isSelect) {
            adapter.toggleItem(position)
        } else {
            FileDetailsActivity.start(adapter.host,
                adapter.getBaseList(),
                ArrayList(adapter.selectedItems),
                position, 1053)
        }
    }
}
