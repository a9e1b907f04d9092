package trash

import android.view.View
import callbacks.CamouflageResultHandler
import com.talvelor.gallery.recycle.RecycleBinActivity

/** The "delete all" confirmation of the recycle bin: on confirm, empties it. */
class DeleteAllListener(private val activity: RecycleBinActivity) : CamouflageResultHandler {
    override fun onResult(view: View, which: Int, confirmed: Boolean) {
        RecycleBinActivity.startRestoreAll(activity, confirmed)
    }
}
