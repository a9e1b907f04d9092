package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.lock2.LockManager
import app.util2.CameraPermissionChecker
import com.talvelor.applock.intruder.UnlockLimitsActivity

/** Back from the app's permission settings: a granted camera turns the intruder selfie on. */
class IntruderResultListener(private val activity: UnlockLimitsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (!CameraPermissionChecker.hasCameraPermission(activity)) return
        val lockManager = LockManager.getInstance()
        lockManager.setIntruderEnabled(true)
        if (!lockManager.intruderSet) {
            lockManager.markIntruderSet()
        }
        activity.unlockLimitsAdapter?.enableSelfieSwitch()
    }
}
