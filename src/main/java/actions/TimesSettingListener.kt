package actions

import android.view.View
import app.callback.DialogActionListener
import app.util2.TextStyles
import app.util4.ResourceUtil
import com.talvelor.applock.intruder.UnlockLimitsActivity

/** A new number of wrong tries was chosen: the screen's notice shows it. */
class TimesSettingListener(private val activity: UnlockLimitsActivity) : DialogActionListener {
    override fun onAction(view: View?, value: Int, confirmed: Boolean) {
        if (!confirmed) return
        activity.mViewBinding.textView.text = TextStyles.styleBoldTagsWithOptions(
            activity, ResourceUtil.getFormattedString(2131820983, value.toString()), true, 2131165276
        )
    }
}
