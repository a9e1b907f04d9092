/*
 * Runs fingerprint authentication through FingerprintManagerCompat, using a CryptoObject that init
 * builds from an AndroidKeyStore cipher. authenticate stores the context, texts and callback,
 * creates a fresh CancellationSignal with a BottomInsetListener as its cancel listener, and starts
 * the scan. A recognised or rejected finger goes to the lock window of the callback, which must be
 * a FingerprintLockManager.DefaultFingerprintHelper. Errors and help messages go nowhere.
 */
package app.lock.auth

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import fingerprint.FingerprintLockManager
import app.log.AppLogger

class FingerprintAuth : AuthApi {

    var context: Context? = null
    var factory: ProviderFactory? = null
    var listener: AuthCallback? = null

    override fun authenticate(
        context: Context,
        params: ProviderFactory,
        callback: AuthCallback?
    ) {
        this.context = context
        this.factory = params
        this.listener = callback
        fingerprintHelper = FingerprintManagerCompat.from(context)
        val signal = CancellationSignal()
        cancelSignalHolder = signal
        signal.setOnCancelListener(BottomInsetListener(this, params))
        // If init could not build a cipher, cryptoObject is still null and the scan runs without a
        // crypto object.
        fingerprintHelper?.authenticate(cryptoObject, 0, cancelSignalHolder, authCallback, null)
    }


    /**
     * Holds the signal of the latest authenticate call; BottomInsetListener.onCancel reads it.
     */
    var cancelSignalHolder: CancellationSignal? = null

    var fingerprintHelper: FingerprintManagerCompat? = null

    override fun cancel() {

    }

    val authCallback = object : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            // Errors are not reported to the listener
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            // The listener is copied to a local val because the mutable property cannot be
            // smart-cast after the null check.
            val listener = listener
            if (listener != null) {
                (listener as FingerprintLockManager.DefaultFingerprintHelper).controller.lockWindow?.onUnlockSuccess(1)
            }
        }


        override fun onAuthenticationFailed() {
            val listener = listener
            if (listener != null) {
                val lockView = (listener as FingerprintLockManager.DefaultFingerprintHelper).controller.lockWindow
                if (lockView != null) {
                    lockView.onUnlockFailed()
                    AppLogger.log("FaceId.unLockFail")
                }
            }
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        }
    }

    init {
        // If the first cipher succeeds, a second helper builds another, and that one is wrapped.
        // If the second fails, cipher2!! throws, the outer catch swallows it, and cryptoObject
        // keeps its previous value.
        try {
            val helper = KeyStoreHelper()
            val cipher = try {
                helper.createCipher(true)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cipher != null) {
                val helper2 = KeyStoreHelper()
                val cipher2 = try {
                    helper2.createCipher(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                cryptoObject = FingerprintManagerCompat.CryptoObject(cipher2!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by all instances, so each successful init overwrites the crypto object that every
         * FingerprintAuth uses.
         */
        var cryptoObject: FingerprintManagerCompat.CryptoObject? = null
    }
}
