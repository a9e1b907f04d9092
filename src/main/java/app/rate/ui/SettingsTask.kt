package app.rate.ui

import android.app.Activity
import com.talvelor.setting.global.helper.SettingProviderImp
import task.ActivityTask

/**
 * The activity, title and rating callback may each be null.
 */
internal class SettingsTask(private val act: Activity?, private val title: String?,
                            private val listener: SettingProviderImp.RatingPromptCallback?): ActivityTask(act) {

    companion object {
        private val callbackFlag = 0
    }
}
