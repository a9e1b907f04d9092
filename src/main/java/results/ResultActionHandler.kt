package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.talvelor.applock.intruder.UnlockLimitsActivity

/** Kind 4: the password was confirmed on the lock screen, so the e-mail account may be chosen. */
class ResultActionHandler(private val activity: UnlockLimitsActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 4 && result.resultCode == Activity.RESULT_OK) {
            activity.chooseSendEmailAccount()
        }
    }
}
