package app.tasks2

import app.update.UpdateCheckCallback
import app.update.UpgradeManager
import com.google.android.gms.tasks.OnFailureListener

/** A failed update check is logged and reported as "no update information". */
class FailureCallback(private val callback: UpdateCheckCallback) : OnFailureListener {
    override fun onFailure(e: Exception) {
        UpgradeManager.logError("checkUpdate", e)
        callback.onUpdateInfo(null)
    }
}
