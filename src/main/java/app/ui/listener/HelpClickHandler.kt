package app.ui.listener

import android.content.Intent
import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ActivityStackManager
import app.m3u8.AppRouter
import app.toast.ToastUtils
import app.util4.ResourceUtil
import com.google.common.util.concurrent.ListenableFuture
import com.talvelor.applock.hideapp.help.adapter.HideAppHelpRvAdapter
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.router.provider.PermissionSettingProvider

/**
 * Each method casts owner to its own expected type: T.M_2.a_2, androidx.camera.lifecycle.b_2,
 * HideNotificationHelpActivity, x1.s_2 or T1.v_2. A mismatch throws ClassCastException.
 */
class HelpClickHandler(val owner: Any) : A1.o_2.a_2<x1.x_2.c_2>,
    CallbackToFutureAdapter.Resolver<Any?>, T1.e_2.d_2, k0.a_2<Any?, Any?>,
    HideAppHelpRvAdapter.OnHelpLinkClickListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val task = this.owner as T.M_2.a_2
        task.a.h.c(completer)
        task.b.b = true
        // The returned string only labels the future in its toString.
        return "AePreCapture"
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return (this.owner as androidx.camera.lifecycle.b_2).invoke(input) as ListenableFuture<Any?>
    }

    override fun onLinkClick(linkPosition: Int, clickMessage: String) {
        val activity = this.owner as HideNotificationHelpActivity
        // Ignore clicks that come within 500 ms of the previous one
        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 500) {
            activity.lastClickTime = SystemClock.uptimeMillis()
            // Position 2, and position 8 with text other than linkText, both open feedback with 7.
            // Positions other than 2, 7 and 8 do nothing.
            if (linkPosition != 2) {
                if (linkPosition != 7) {
                    if (linkPosition == 8) {
                        if (clickMessage == activity.linkText) {
                            val lockProvider: LockProvider? = activity.lockProvider
                            // Without a provider, or without support for more permissions, only a
                            // toast is shown.
                            if (lockProvider != null && lockProvider.isSupportMorePermission()) {
                                val permissionSettingProvider: PermissionSettingProvider? =
                                    activity.permissionSettingProvider
                                // dialog becomes null when no permission setting provider is
                                // available.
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
                    // skipLockOnce is set before the launch and stays set even if opening Settings
                    // throws.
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

    override fun invoke(listener: x1.x_2.c_2) {
        listener.onMetadata(this.owner as x1.s_2)
    }

    override fun a(timeUs: Long): Long {
        val metadata = this.owner as T1.v_2
        // timeUs times e, divided by 1,000,000. For example, 2,000,000 µs with e = 10 gives 20. It
        // is passed with 0 and j − 1. The multiplication happens first, so integer division does
        // not drop the fraction early.
        return A1.M_2.j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }
}
