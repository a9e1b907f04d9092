/*
 * Starts a biometric prompt over a LockAppActivity, titled from a string resource, with an
 * upper-cased cancel label. The resulting controller is stored on the activity's faceIdVerifier.
 */
package com.talvelor.applock.lockwindow.windows

import android.os.Build
import app.lock.auth.AuthController
import app.lock.auth.BiometricPromptCompat
import app.lock.auth.FingerprintAuth
import app.lock.auth.ProviderFactory
import app.log.AppLogger
import app.util4.ResourceUtil
import fingerprint.FingerprintLockManager
import java.util.Locale

class StartFaceIdRunnable(@JvmField val activity: LockAppActivity) : Runnable {
    override fun run() {
        val callback = FingerprintLockManager.getMainInstance().getHelper()
        val title = ResourceUtil.getStringRes(2131821288)
        val cancel = ResourceUtil.getStringRes(2131820751).uppercase(Locale.getDefault())
        ResourceUtil.getStringRes(2131821286)
        ResourceUtil.getStringRes(2131821691).uppercase(Locale.getDefault())
        val controller = AuthController()
        // API 28 and above use BiometricPromptCompat; older versions use FingerprintAuth.
        if (Build.VERSION.SDK_INT >= 28) {
            controller.authApi = BiometricPromptCompat()
        } else {
            controller.authApi = FingerprintAuth()
        }
        val infoBuilder = ProviderFactory()
        infoBuilder.first = ""
        infoBuilder.second = ""
        infoBuilder.first = title
        infoBuilder.second = cancel
        val authApi = controller.authApi!!
        authApi.authenticate(activity, infoBuilder, callback)
        // Stored on the activity so that its own lifecycle code can reach this controller later.
        activity.faceIdVerifier = controller
        AppLogger.log("LockAppActivity.startFaceId")
    }
}
