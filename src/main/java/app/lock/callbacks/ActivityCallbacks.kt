/*
 * Handles callbacks from several screens through one object whose target is cast to the activity
 * each callback needs. A delete removes junk rows by path, a view-mode choice rewrites gallery
 * items, and a scan-dialog result logs an event and may close the scan. A bookmark click toggles
 * selection in edit mode, or otherwise returns the clicked URL to the caller. A target of the
 * wrong type fails with a ClassCastException.
 */
package app.lock.callbacks

import android.content.Intent
import android.view.View
import listeners.OnItemClickListener
import model.ListAdapter
import callbacks.CamouflageResultHandler
import app.lock.bookmark.DeleteCallback
import gallery.bean.ImageBean
import app.analytics2.LockReporter
import app.toast.ToastUtils
import app.util.ProtoFactory
import com.talvelor.applock.securityscan.SecurityScanCActivity
import com.talvelor.browser.bookmark.BookmarkActivity
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.gallery.vault.GallerySubActivity

class ActivityCallbacks(private val target: Any) :
    DeleteCallback,
    CamouflageResultHandler,
    OnItemClickListener<Any?> {

    override fun onDelete(paths: List<String>) {
        val activity = target as CleanHomeActivity
        CleanDatabase.getInstance(activity).getJunkDao().deleteByPaths(paths)
    }

    /** Applies a newly chosen video view mode to every item of the gallery pages. */
    fun onViewModeSelected(viewMode: Int) {
        val activity = target as GallerySubActivity
        // Choosing the current mode again does nothing at all, not even the toast.
        if (viewMode != activity.viewMode) {
            activity.viewMode = viewMode
            ProtoFactory.putInt(viewMode, "video_view_mode")
            val adapter = activity.adapter
            if (adapter != null) {
                val currentMode = activity.viewMode
                val pages = adapter.getBaseList()
                for (page in pages) {
                    // Each page must be a list of ImageBean; every item's position is overwritten
                    // with the mode number.
                    for (item in page as List<*>) {
                        (item as ImageBean).position = currentMode
                    }
                }
                // Without this refresh, rows already bound keep showing the old mode.
                adapter.notifyDataSetChanged()
            }
            ToastUtils.showRes(2131821531)
        }
    }

    override fun onResult(view: View?, which: Int, confirmed: Boolean) {
        if (confirmed) {
            // Confirming logs the quit event and closes the scan screen; declining only logs the
            // close event, and the screen stays open.
            LockReporter.sendEvent("scan_progress", "scan_progress_back_quit")
            (target as SecurityScanCActivity).finish()
        } else {
            LockReporter.sendEvent("scan_progress", "scan_progress_back_close")
        }
    }

    override fun onItemClick(view: View?, item: Any?, which: Int) {
        val downloadItem = item as ListAdapter
        val activity = target as BookmarkActivity
        // In edit mode a click only changes selection and never opens the URL.
        if (activity.editMode) {
            activity.toggleItemSelection(downloadItem, which)
            activity.updateSelectAllState()
            return
        }

        val adapter = activity.adapter
        val items = adapter?.getBaseList()
        if (items == null) {
            return
        }

        val intent = Intent()
        // Guards the index; with 3 items, which = 3 or -1 returns without setting a result.
        if (items.size <= which || which < 0) {
            return
        }

        intent.putExtra("p_open_type", 33)
        intent.putExtra("p_open_url", (items[which] as ListAdapter).url)
        // -1 is Activity.RESULT_OK, so the caller reads the URL and open type from the intent.
        activity.setResult(-1, intent)
        activity.finish()
    }
}
