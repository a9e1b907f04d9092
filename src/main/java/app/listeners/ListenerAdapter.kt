/*
 * One object serves four callback interfaces for different owners: window insets for a policy
 * screen, an update launcher's activity result, the exit answer on the junk screen, and item
 * clicks on the theme download list. owner is cast to the type each callback needs. Only the
 * callback that matches the owner's actual type can run without a ClassCastException.
 */
package app.listeners

import app.analytics2.LockReporter
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ActivityStackManager
import app.MainApplication
import app.tool360.common.core.activity.PolicyActivity
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.applock.theme.ThemeDownloadActivity
import com.talvelor.setting.R
import com.talvelor.clean.removejunk.RemoveJunkActivity
import callbacks.CamouflageResultHandler
import app.db.entity.ThemeLockItem
import listeners.OnItemClickListener
import app.log.AppLogger
import app.toast.ToastUtils
import app.ui.AppContext
import app.update.UpdateLauncherState
import app.update.UpgradeManager

class ListenerAdapter(val owner: Any) : CamouflageResultHandler, OnItemClickListener<Any?>, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        return PolicyActivity.applyInsets(owner as PolicyActivity, p0, p1)
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = owner as UpdateLauncherState
        val tag = UpgradeManager.appContext
        UpgradeManager.logDebug("update result = $result")
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. A code other than -1, 0 or 1 is only
        // logged.
        when (result.resultCode) {
            -1 -> {
                // isShowing is cleared only when it was set, so a repeated result does nothing. A
                // toast appears only for requestCode 2 when a dialog is present.
                if (activity.isShowing) {
                    activity.isShowing = false
                    val requestCode = activity.requestCode
                    if (requestCode != 0 && activity.dialog != null) {
                        val isDebug = AppLogger.initialized
                        if (requestCode == 2) {
                            ToastUtils.showRes(2131822099)
                        }
                    }
                }
            }
            0 -> {
                if (activity.isShowing) {
                    activity.isShowing = false
                    if (activity.requestCode != 0 && activity.dialog != null) {
                        val isDebug = AppLogger.initialized
                    }
                }
            }
            // For code 1, isShowing is cleared. If a dialog exists, a failure toast is queued on
            // the top activity's scope and shown once that activity is resumed. If the top
            // activity is not an AppContext, no toast appears.
            1 -> {
                if (activity.isShowing) {
                    activity.isShowing = false
                }
                if (activity.dialog != null) {
                    val isDebug = AppLogger.initialized
                    val top = ActivityStackManager.instance.getTopActivity() as? AppContext
                    top?.lifecycleScope?.launchWhenResumed { ToastUtils.showRes(R.string.setting_update_failed) }
                }
            }
        }
    }

    override fun onResult(p0: View, p1: Int, p2: Boolean) {
        val m = RemoveJunkActivity.UNSET_FLAG
        // When p2 is true, the "deep_exit_yes_scan1" event is sent and the junk screen finishes.
        // Otherwise only reportDeepExit(1) is sent and the screen stays open.
        if (p2) {
            val flags = LockReporter.reportedFlags
            LockReporter.sendEvent("deep_clean", "deep_exit_yes_" + "scan1")
            (owner as RemoveJunkActivity).finish()
        } else {
            LockReporter.reportDeepExit(1)
        }
    }

    override fun onItemClick(p0: View?, p1: Any?, p2: Int) {
        val data = p1 as ThemeLockItem
        val activity = owner as ThemeDownloadActivity
        val packageName = activity.iconPackageName
        // The clicked item is cast but not read. The detail screen gets the icon package, the
        // clicked position and the "Download" group. is_third is true when that package differs
        // from this app's own package.
        val intent = Intent(activity, ThemeDetailActivity::class.java).apply {
            putExtra("extra_package_name", packageName)
            putExtra("extra_position", p2)
            putExtra("extra_group", "Download")
            putExtra("is_third", MainApplication.appContext.packageName != packageName)
        }
        activity.startActivity(intent)
    }
}
