package observers

import android.app.Activity
import androidx.lifecycle.Observer
import app.event.FileItem
import app.share.ShareUtils

/** Shares the files of a "share_list" event from the screen that asked for it. */
class ShareListObserver(private val activity: Activity, private val type: Int) : Observer<FileItem> {
    override fun onChanged(value: FileItem) {
        if (type == 0 && !activity.isFinishing) {
            ShareUtils.shareFiles(activity, value)
        }
    }
}
