/*
 * One adapter for three callback interfaces, each of which casts the delegate to a different type.
 * accept expects an ArrayList, onResult expects a RecycleBinActivity and onAction expects a
 * no-argument function. An instance therefore works only for the interface that matches its
 * delegate; the other methods throw ClassCastException.
 */
package app.scan.observers

import app.download5.BackgroundAction
import app.callback.ActionCallback
import callbacks.CamouflageResultHandler
import app.batch.DeleteCallback as MediaListListener
import app.util6.ThreadUtils
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.gallery.recycle.vm.RecycleBinViewModel

class ObjectCallbackAdapter(@JvmField val delegate : kotlin.Any): MediaListListener, ActionCallback, CamouflageResultHandler {

    override fun accept(p1: kotlin.collections.List<kotlin.String>) {
        // Looks up media records for the given paths and appends them to the delegate list.
        val selectedItems = app.media.MediaLibrary.getMediaDao().findByPaths(p1)
        (delegate as java.util.ArrayList<kotlin.Any?>).addAll(selectedItems)
    }

    override fun onResult(view: android.view.View, which: kotlin.Int, confirmed: kotlin.Boolean) {
        (delegate as com.talvelor.gallery.recycle.RecycleBinActivity).let { activity ->

            if (confirmed) {
                val context = activity.thisActivity()
                val dialog = OperateProgressDialog(context)
                dialog.operationType = 2007
                dialog.show()
                // The dialog is kept on the activity so that other code can reach it once the
                // background work is running.
                activity.progressDialog = dialog
                val model = activity.mViewModel
                val items = (activity.mViewModel).itemList
                // The view model and its current item list are passed to a BackgroundAction run on
                // the thread pool, off the main thread.
                ThreadUtils.executeOnPool(4, BackgroundAction(model, items, 1))
            }
        }
    }
    override fun onAction(p1: kotlin.Any?) {
        (delegate as () -> kotlin.Any?).invoke()
    }


}
