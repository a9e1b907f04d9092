/*
 * Builds an androidx BiometricPrompt from the title and negative-button text in a ProviderFactory
 * and shows it in the FragmentActivity passed as context. Prompt callbacks run through an executor
 * that posts them to a Handler on the thread that created this object. The last prompt is kept so
 * that cancel() can stop it. PromptCallback turns success into an unlock of the lock window and
 * turns real failures into a failed unlock. Cancellations, lockouts and the negative button are
 * ignored.
 */
package app.lock.auth

import android.content.Context
import android.os.Handler
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import fingerprint.FingerprintLockManager
import app.log.AppLogger

/**
 * Shows an androidx BiometricPrompt. Results reach the lock view only when the callback is a
 * FingerprintLockManager.DefaultFingerprintHelper; any other callback type throws in PromptCallback.
 */
class BiometricPromptCompat : AuthApi {

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one, such as the main thread.
     */
    val handler = Handler()

    override fun authenticate(
        context: Context,
        params: ProviderFactory,
        callback: AuthCallback?
    ) {
        // A missing title or negative text fails in build() just like an empty one
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle((params.first as String?).orEmpty())
            .setNegativeButtonText((params.second as String?).orEmpty())
            .build()
        // Any Context other than a FragmentActivity throws ClassCastException here, before a
        // prompt exists.
        val activity = context as FragmentActivity
        val prompt = BiometricPrompt(activity, executor, PromptCallback(callback))
        // A second authenticate call replaces this reference, so cancel() reaches only the newest
        // prompt.
        this.prompt = prompt
        prompt.authenticate(promptInfo)
    }

    var prompt: BiometricPrompt? = null

    override fun cancel() {
        // Does nothing until authenticate has stored a prompt.
        prompt?.cancelAuthentication()
    }

    val executor = java.util.concurrent.Executor { handler.post(it) }

    class PromptCallback(private val callback: AuthCallback?) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            if (callback == null) return
            when (errorCode) {
                // The negative button returns before the cast below, so it never reaches the lock
                // view whatever the callback type.
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {}
                else -> {
                    val listener = callback as FingerprintLockManager.DefaultFingerprintHelper
                    when (errorCode) {
                        // User or system cancellation and both lockouts are swallowed. Any other
                        // code, for example ERROR_TIMEOUT, counts as a failed unlock and is logged
                        // with its code.
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                        BiometricPrompt.ERROR_LOCKOUT -> {}
                        else -> {
                            val lockView = listener.controller.lockWindow
                            if (lockView != null) {
                                lockView.onUnlockFailed()
                                AppLogger.log("FaceId.unLockFail:  code $errorCode")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Called for a biometric that was read but not recognised. The prompt stays open, and each
         * such attempt is reported as a failed unlock.
         */
        override fun onAuthenticationFailed() {
            if (callback == null) return
            val lockView = (callback as FingerprintLockManager.DefaultFingerprintHelper).controller.lockWindow
            if (lockView != null) {
                lockView.onUnlockFailed()
                AppLogger.log("FaceId.unLockFail")
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            if (callback == null) return
            (callback as FingerprintLockManager.DefaultFingerprintHelper).controller.lockWindow?.onUnlockSuccess(1)
        }
    }
}
