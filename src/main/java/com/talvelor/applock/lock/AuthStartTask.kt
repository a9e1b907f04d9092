/*
 * Builds and starts a biometric prompt for ManageSpaceUnlockActivity when run.
 * BiometricPromptCompat is chosen on Android P and later, and FingerprintAuth on older releases. A
 * ProviderFactory carries the title and the upper-cased cancel label. Results go to the secondary
 * FingerprintLockManager instance's helper, and the controller is then stored on the activity's
 * faceIdVerifier.
 */
package com.talvelor.applock.lock

import android.os.Build
import app.lock.auth.AuthCallback
import app.lock.auth.AuthController
import app.lock.auth.BiometricPromptCompat
import app.lock.auth.FingerprintAuth
import app.lock.auth.ProviderFactory
import com.talvelor.applock.R
import fingerprint.FingerprintLockManager
import app.util4.ResourceUtil
import java.util.Locale

/**
 * Starts the biometric prompt for ManageSpaceUnlockActivity.
 */
class AuthStartTask(val activity: ManageSpaceUnlockActivity) : Runnable {
    override fun run() {

        // This is the secondary instance; UnlockSelfActivity.startFaceId builds the same prompt
        // but passes the main instance's helper.
        val callback: AuthCallback = FingerprintLockManager.getSecondaryInstance().helper
        val title = ResourceUtil.getStringRes(R.string.FINGER_PRINT_TIPS)
        val negetiveBtn = ResourceUtil.getStringRes(R.string.CANCEL).uppercase(Locale.getDefault())
        ResourceUtil.getStringRes(R.string.str_permission_out_merated)
        ResourceUtil.getStringRes(R.string.str_fp_fail).uppercase(Locale.getDefault())
        val promptManager = AuthController()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            promptManager.authApi = BiometricPromptCompat()
        } else {
            promptManager.authApi = FingerprintAuth()
        }
        val factory = ProviderFactory()
        factory.first = ""
        factory.second = ""
        factory.first = title
        factory.second = negetiveBtn
        promptManager.authApi!!.authenticate(activity, factory, callback)
        activity.faceIdVerifier = promptManager
    }
}
