/*
 * Sends selection counts from the vault adapter to the activity's touch helper, and switches the
 * activity into edit mode on the first count.
 */
package app.gallery.ui

import com.talvelor.gallery.vault.GallerySubFileActivity
import com.talvelor.gallery.vault.adapter.AbstractVaultAdapter

class SubFileSelectListener(
    private val activity: GallerySubFileActivity
): AbstractVaultAdapter.SelectionListener {
    override fun onSelectCount(count: Int) {
        activity.apply {
            // touchHelper must be set before any count arrives, or the !! throws.
            touchHelper!!.startSelection(count)
            // Setting editMode to 1 stops this block from running again, so later counts only
            // reach the touch helper.
            if (editMode != 1) {
                showEditMode()
                editMode = 1
                adapter?.setSelection(1, count)
            }
        }
    }
}
