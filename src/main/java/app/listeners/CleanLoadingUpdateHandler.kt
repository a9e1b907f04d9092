package app.listeners

import V7.a_2
import com.talvelor.applock.global.helper.DialogDisplayHelper
import com.talvelor.clean.databinding.CleanActivityCleanLoadingBinding
import com.talvelor.clean.removejunk.CleanLoadingActivity
import network.NetworkUtils
import app.util4.ResourceUtil
import app.toast.ToastUtils

class CleanLoadingUpdateHandler(val target: Any, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val b = target
        when (mode) {
            0 -> {
                val it = p1 as Int
                val activity = b as CleanLoadingActivity
                (CleanLoadingActivity.bindingOf(activity) as CleanActivityCleanLoadingBinding).secondaryText.text = it.toString()
                activity.progress = it
                return Unit
            }
            else -> {
                val it = p1 as a_2
                val helper = b as DialogDisplayHelper
                // Without a network only an error toast is shown, and no update step runs.
                if (!NetworkUtils.isAvailable(helper.activity)) {
                    ToastUtils.showErrorText(ResourceUtil.getStringRes(2131821913))
                } else if (it.c == 11) {
                    helper.upgradeChecker.completeUpdate()
                } else if (it.b == 2 && (it.a(1) || it.a(0))) {
                    helper.upgradeChecker.startUpdate(helper.activity, it)
                }
                return null
            }
        }
    }
}
