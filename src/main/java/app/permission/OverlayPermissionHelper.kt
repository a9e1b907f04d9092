/*
 * Drives the overlay-permission request from an Activity. requestOverlayPermission runs the
 * callback at once when everything is already permitted. Otherwise it stores the callback in
 * onGranted, prepares a PermissionFlowController and shows or builds its dialog. On the first
 * request from a LifecycleOwner activity, it subscribes to two LiveEventBus success events whose
 * observers receive this helper. resetPermissionSkip passes the activity to the controller's
 * result handler. Once overlays are allowed, it clears the stored skip flag and marks a showing
 * apply dialog as allowed.
 */
package app.permission

import android.app.Activity
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import app.MainApplication
import app.analytics2.LockReporter
import app.lock2.PermissionDialogs
import app.permission2.PermissionFlowController
import app.permission3.OverlayPermission
import app.permission3.PermissionGuide
import app.scan.observers.TaggedObserver
import app.util.ProtoFactory
import com.jeremyliao.liveeventbus.LiveEventBus

class OverlayPermissionHelper(@JvmField val activity: Activity) {
    @JvmField
    var permissionDialog: PermissionFlowController? = null
    @JvmField
    var onGranted: (() -> Unit)? = null
    var observerRegistered = false

    // 防抖：限制权限请求频率
    var lastRequestTime = 0L

    fun requestOverlayPermission(callback: () -> Unit) {
        val currentTime = android.os.SystemClock.uptimeMillis()
        // Calls within 500 ms of the last accepted one, measured with uptimeMillis, are dropped
        // without running the callback; for example, taps at 1000 and 1300 leave only the first.
        if (currentTime - lastRequestTime < 500) {
            return
        }
        lastRequestTime = currentTime

        if (PermissionFlowController.isFullyPermitted()) {
            callback.invoke()
            // Whether the scan was already permitted is reported on both paths, true here and
            // false below.
            LockReporter.reportPmsLockScan(true)
            return
        }

        LockReporter.reportPmsLockScan(false)
        // Only the latest callback is kept, so an earlier pending one is replaced.
        onGranted = callback
        // The controller is created once with request code 19 and reused by later requests.
        if (permissionDialog == null) permissionDialog = PermissionFlowController(
            activity, 19
        )
        // When overlays can already be drawn, the controller's dialog is shown. Otherwise an apply
        // dialog is built with mode 1, the controller's request code and its guide flag, and
        // stored on the controller.
        if (OverlayPermission.getInstance()
                .canDrawOverlay(MainApplication.appContext)
        ) {
            if (permissionDialog == null) permissionDialog = PermissionFlowController(
                activity, 19
            )
            permissionDialog?.showPermissionDialog()
        } else {
            val dialog = permissionDialog
            if (dialog != null) {
                val dialogActivity = dialog.activity
                if (dialogActivity != null) {
                    dialog.applyDialog = PermissionDialogs.buildPermissionDialog(
                        dialogActivity, dialog, 1, dialog.requestCode, dialog.hasGuideEntry
                    )
                }
            }
        }
        // observerRegistered limits the subscription to once per helper, and observing with the
        // activity as owner ties both observers to its lifecycle.
        if (!observerRegistered && activity is LifecycleOwner) {
            observerRegistered = true
            LiveEventBus.get<Any?>("main_permission_success")
                .observe((activity as LifecycleOwner), TaggedObserver(this, 1))
            LiveEventBus.get<Any?>("more_permission_success")
                .observe((activity as LifecycleOwner), PermissionEventObserver(this, 0))
        }
    }

    fun resetPermissionSkip() {
        permissionDialog?.handleDialogResult(activity)
        val mmkvStore = ProtoFactory.mmkvStore
        // Acts only when the skip flag is stored as true; a missing store or flag counts as false.
        if (mmkvStore != null && mmkvStore.decodeBool("base_permission_skip", false)) {
            PermissionGuide.getInstance()
            if (Settings.canDrawOverlays(activity)) {
                val mmkvStore1 = ProtoFactory.mmkvStore
                mmkvStore1?.encode("base_permission_skip", false)
                // overlayAllowed is set only on an apply dialog that is currently showing.
                if (permissionDialog != null && permissionDialog!!.applyDialog != null && permissionDialog!!.applyDialog!!.isShowing) {
                    permissionDialog!!.applyDialog!!.overlayAllowed = true
                }
            }
        }
    }
}
