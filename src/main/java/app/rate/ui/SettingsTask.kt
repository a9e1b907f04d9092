package app.rate.ui

import android.app.Activity
import com.talvelor.setting.global.helper.SettingProviderImp
import task.ActivityTask

/**
 * The ask-like dialog: its buttons hand the answer to listener.
 */
internal class SettingsTask(val act: Activity, val appName: String?,
                            val listener: SettingProviderImp.RatingPromptCallback?): ActivityTask(act) {

    companion object {
        private val callbackFlag = 0
    }
}
