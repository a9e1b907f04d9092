package app.tasks2

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Hands the update check's answer on. */
class SuccessCallback(private val onResult: (AppUpdateInfo?) -> Unit) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        onResult(info)
    }
}
