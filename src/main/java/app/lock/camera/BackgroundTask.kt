package app.lock.camera

import android.app.Activity
import ads2.AdManager
import com.talvelor.browser.home.dialog.DownloadDialog

/**
 * kind picks the action; the kind posted (4) treats target as a DownloadDialog.
 */
class BackgroundTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // A non-Activity context skips the ad load.
                val activity = (target as DownloadDialog).context as? Activity ?: return
                AdManager.loadCleanAd(activity)
            }
        }
    }
}
