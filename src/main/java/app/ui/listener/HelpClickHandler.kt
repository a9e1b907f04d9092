/*
 * Handles taps on help-text links in HideNotificationHelpActivity and routes each link position to
 * feedback, system settings or a permission dialog. It reads and writes the activity's
 * lastClickTime as shared debounce state, so a tap on any link blocks taps on all links for a
 * while. Position 2 and position 8 with a non-matching message open the feedback page, position 7
 * opens system settings, and other positions do nothing.
 */
package app.ui.listener

import android.content.Intent
import android.os.SystemClock
import app.ActivityStackManager
import app.m3u8.AppRouter
import app.toast.ToastUtils
import app.util4.ResourceUtil
import com.talvelor.applock.hideapp.help.adapter.HideAppHelpRvAdapter
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.router.provider.PermissionSettingProvider

/**
 * onLinkClick casts owner to HideNotificationHelpActivity; another owner throws ClassCastException.
 */
class HelpClickHandler(val owner: Any) : HideAppHelpRvAdapter.OnHelpLinkClickListener {
    override fun onLinkClick(linkPosition: Int, clickMessage: String) {
        val activity = this.owner as HideNotificationHelpActivity
        // Ignore clicks that come within 500 ms of the previous one
        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 500) {
            // The time is stamped before routing, so a branch that fails still starts the 500 ms
            // window: a tap at 1000 ms blocks every tap until 1500 ms.
            activity.lastClickTime = SystemClock.uptimeMillis()
            if (linkPosition != 2) {
                if (linkPosition != 7) {
                    if (linkPosition == 8) {
                        // Position 8 opens permission settings only when the tapped text equals
                        // the activity's linkText; any other text at that position goes to
                        // feedback.
                        if (clickMessage == activity.linkText) {
                            val lockProvider: LockProvider? = activity.lockProvider
                            // A null provider, or one without extra-permission support, shows a
                            // toast. If the permission provider is null, dialog is set to null and
                            // nothing shows.
                            if (lockProvider != null && lockProvider.isSupportMorePermission()) {
                                val permissionSettingProvider: PermissionSettingProvider? =
                                    activity.permissionSettingProvider
                                activity.dialog = permissionSettingProvider
                                    ?.showMorePermissionDialog(activity.thisActivity())
                            } else {
                                ToastUtils.showText(ResourceUtil.getStringRes(2131820700))
                            }
                        } else {
                            AppRouter.openFeedbackPage(7, activity)
                        }
                    }
                } else {
                    // skipNextCheck is set before either call, so it stays set even if opening
                    // settings throws; exceptions are only printed.
                    ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
                    try {
                        activity.lockProvider?.skipLockSettingPage(activity)
                        activity.startActivity(Intent("android.settings.SETTINGS"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                AppRouter.openFeedbackPage(7, activity)
            }
        }
    }
}
