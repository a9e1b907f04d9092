/*
 * Shows a lock screen that verifies the user by fingerprint or by a face ID prompt and loads a
 * banner ad. onCreate and onNewIntent read the launch extra that turns on the fingerprint path.
 * onResume posts delayed message 209 for fingerprint or 210 for face ID to AuthHandler, which
 * starts the matching authentication on the main thread. onPause, finish and onDestroy reset or
 * cancel that work. Companion flags are shared by every instance and decide whether a resume skips
 * work, closes at once or allows fingerprint.
 */
package com.talvelor.applock.lockwindow.fingerprint

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.intruder.alert.FingerprintHelper
import app.ActivityStackManager
import app.lock.auth.AuthController
import app.lock.auth.BiometricPromptCompat
import app.lock.auth.FingerprintAuth
import app.lock.auth.ProviderFactory
import app.lock2.LockManager
import app.lockwindow.BannerAdManager
import app.lockwindow.LockCountdownState
import app.log.AppLogger
import app.service.ServiceRegistry
import app.text.crypto.RemoteConfig
import app.ui.AppContext
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import app.webview.WebViewPreloader
import app.MainApplication
import ads2.AdManager
import fingerprint.AdInitCallback
import fingerprint.AuthCancelObserver
import fingerprint.FingerprintLockManager
import fingerprint.FingerprintStateObserver
import fingerprint.LockActivityUtils
import fingerprint2.FingerprintAuthenticator
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

class LockFingerprintActivity : AppContext() {
    @JvmField
    var handler: Handler? = AuthHandler()
    @JvmField
    var faceIdVerifier: AuthController? = null
    @JvmField
    var fingerprintHelper: FingerprintAuthenticator? = null
    @JvmField
    var adShown: Boolean = false
    @JvmField
    var isFinish: Boolean = false
    @JvmField
    var useParams: Boolean = false

    /**
     * Cancels any fingerprint authentication still running and passes zero animations, so closing
     * shows no transition.
     */
    override fun finish() {
        super.finish()
        cancelAuthenticate()
        overridePendingTransition(0, 0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val bannerAdManager = BannerAdManager.getInstance()
        // The banner manager can flag that it skipped loading while in landscape; the banner is
        // loaded only once the screen turns back to portrait.
        if (bannerAdManager.landscapeSkipped && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bannerAdManager.landscapeSkipped = false
            bannerAdManager.loadBanner(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // Translucency is turned off only on API levels above 33, on devices whose manufacturer
        // name contains "google", and only when this activity is not at the top of
        // ActivityStackManager's stack.
        if (Build.VERSION.SDK_INT > 33 && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("google") && ActivityStackManager.instance.topActivity !== this) {
            LockActivityUtils.disableTranslucent(this)
        }
        // When the full-screen ad flag is set, the flag is cleared and the activity closes at
        // once; isFinish makes the onResume that may still follow return early.
        if (isAdFullScreen) {
            isFinish = true
            isAdFullScreen = false
            finish()
            return
        }
        // Both observers are tied to this activity's lifecycle, so they stop receiving events once
        // it is destroyed.
        LiveEventBus.get<Int>("finishActivityEvent").observe(this, FingerprintStateObserver(this))
        LiveEventBus.get<Boolean>("cancel_face_id_verify").observe(this, AuthCancelObserver(this))
        val intent = intent
        // An extra value of 1 under KEY_PARAMS_NAV, which createPendingIntent sets when
        // useFingerprint is true, enables the fingerprint path and builds its authenticator.
        if (intent != null && 1 == intent.getIntExtra(KEY_PARAMS_NAV, 0)) {
            useParams = true
            fingerprintHelper = FingerprintHelper.createFingerprintState(this)
        }
        val bannerAdManager = BannerAdManager.getInstance()
        bannerAdManager.landscapeSkipped = false
        bannerAdManager.activity = this
    }

    /**
     * Every pending 209 and 210 message is removed before the handler is nulled, so no delayed
     * prompt starts on a destroyed activity.
     */
    override fun onDestroy() {
        cancelAuthenticate()
        faceIdVerifier?.authApi?.cancel()
        faceIdVerifier = null
        useParams = false
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        isAdFullScreen = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Unlike onCreate, an intent without the extra leaves useParams and fingerprintHelper as
        // they were.
        if (1 == intent.getIntExtra(KEY_PARAMS_NAV, 0)) {
            useParams = true
            fingerprintHelper = FingerprintHelper.createFingerprintState(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Resets the face ID controller when the screen leaves the foreground; it is null if no
        // face prompt was started.
        faceIdVerifier?.resetFingerprint()
    }

    override fun onResume() {
        super.onResume()
        if (isFinish) return

        // The first resume after isFirst is set only clears the flag. On later resumes, face ID
        // takes priority when it is enabled and no countdown is running: 210 is posted after 50 ms
        // and the fingerprint branch is skipped.
        var showFingerprintProxy = true
        if (!isFirst) {
            if (LockManager.isFaceIdEnabled(this) && !LockCountdownState.Holder.INSTANCE.isCounting) {
                showFingerprintProxy = false
                handler?.sendEmptyMessageDelayed(210, 50L)
            }
        } else {
            isFirst = false
        }

        // Fingerprint starts only if face ID was not chosen, the shared isAvailableParams flag is
        // set, no countdown runs and this launch asked for fingerprint.
        if (showFingerprintProxy && isAvailableParams && !LockCountdownState.Holder.INSTANCE.isCounting && useParams) {
            val authenticator = fingerprintHelper
            if (authenticator != null && LockManager.Holder.INSTANCE.fingerprintEnabled && FingerprintHelper.canUseFingerprint(this, authenticator)) {
                // Any earlier attempt is cancelled and a queued 209 is removed first, so repeated
                // resumes leave exactly one start, 100 ms later.
                cancelAuthenticate()
                handler?.let { h ->
                    if (h.hasMessages(209)) {
                        h.removeMessages(209)
                    }
                    h.sendEmptyMessageDelayed(209, 100L)
                }
            }
        }

        // adShown makes the ad load run once for each activity instance, not on every resume.
        if (!adShown) {
            adShown = true
            ThreadUtils.mainHandler.post(AdLoadRunnable(this))
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key press closes the lock screen, unless it is already closing or
        // destroyed.
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    /**
     * Marks the current callback as cancelled, cancels it and clears its callbackRef. Any
     * Throwable is printed and swallowed, so finish and onDestroy can call this in any state.
     */
    fun cancelAuthenticate() {
        try {
            val authenticator = fingerprintHelper
            if (authenticator != null) {
                val task = authenticator.authCallback
                if (task != null) {
                    task.cancelled = true
                    task.cancel()
                }
                authenticator.authCallback?.callbackRef = null
                AppLogger.initialized
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    // 209 starts fingerprint authentication, 210 shows the face ID prompt.
    private inner class AuthHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 209) {
                // Messages can arrive after the activity began closing, so each branch checks
                // isFinishing and isDestroyed first.
                if (!isFinishing && !isDestroyed) {
                    fingerprintHelper?.let {
                        it.authenticate(FingerprintLockManager.getMainInstance().callback)
                        AppLogger.log("LockEmptyActivity.startAuthenticate")
                    }
                }
            } else if (msg.what == 210 && !isFinishing && !isDestroyed) {
                isAdFullScreen
                val callback = FingerprintLockManager.getMainInstance().helper
                val title = ResourceUtil.getStringRes(2131821288)
                val cancel = ResourceUtil.getStringRes(2131820751).uppercase(Locale.getDefault())
                ResourceUtil.getStringRes(2131821286)
                ResourceUtil.getStringRes(2131821691).uppercase(Locale.getDefault())
                val controller = AuthController()
                // From API 28 the prompt uses BiometricPromptCompat; older versions fall back to
                // FingerprintAuth.
                if (Build.VERSION.SDK_INT >= 28) {
                    controller.authApi = BiometricPromptCompat()
                } else {
                    controller.authApi = FingerprintAuth()
                }
                // The prompt info carries the title in first and the upper-cased cancel label in
                // second.
                val infoBuilder = ProviderFactory()
                infoBuilder.first = ""
                infoBuilder.second = ""
                infoBuilder.first = title
                infoBuilder.second = cancel
                val authuKey = controller.authApi!!
                authuKey.authenticate(this@LockFingerprintActivity, infoBuilder, callback)
                // Kept so onPause can reset it and onDestroy can cancel its authApi.
                faceIdVerifier = controller
                AppLogger.log("LockEmptyActivity.startFaceId")
            }
        }
    }

    private class AdLoadRunnable(private val activity: LockFingerprintActivity) : Runnable {
        override fun run() {
            if (!activity.isDestroyed && !activity.isFinishing) {
                val context = MainApplication.appContext
                // Reads the remote value with default "1" and treats an empty string as "1". With
                // "1", a WebView preload runs first. Any other value, for example "0", loads the
                // banner directly.
                val configValue = RemoteConfig.getString("reload_ad_must_init", "1")
                val reloadAdRequired = if (TextUtils.isEmpty(configValue)) "1" else configValue
                if ("1" == reloadAdRequired) {
                    WebViewPreloader.preloadUrl(context, object : () -> Unit {
                        override fun invoke() {
                            // The preload callback runs later, so liveness is checked again. If
                            // AdManager is not initialized yet, ServiceRegistry is initialized
                            // with AdInitCallback instead of loading the banner.
                            if (!activity.isDestroyed && !activity.isFinishing) {
                                if (AdManager.initialized) {
                                    BannerAdManager.getInstance().loadBanner(false)
                                } else {
                                    ServiceRegistry.initialize(context, AdInitCallback(activity))
                                }
                            }
                        }
                    })
                } else {
                    BannerAdManager.getInstance().loadBanner(false)
                }
            }
        }
    }

    /**
     * These flags live in the companion, so their values are shared across instances and kept
     * after an activity is recreated within the same process.
     */
    companion object {
        const val KEY_PARAMS_NAV = "params"

        @JvmField
        var isFirst: Boolean = false

        @JvmField
        var isAdFullScreen: Boolean = false

        @JvmField
        var isAvailableParams: Boolean = false

        @SuppressLint("WrongConstant")
        @JvmStatic
        fun createPendingIntent(context: Context, useFingerprint: Boolean): PendingIntent {
            val launchIntent = Intent(context, LockFingerprintActivity::class.java)
            launchIntent.flags = 268500992
            if (useFingerprint) {
                launchIntent.putExtra(KEY_PARAMS_NAV, 1)
            }
            // A different flag set is passed on API 31 and above than on older versions.
            val flags = if (Build.VERSION.SDK_INT >= 31) 167772160 else 134217728
            // Every call uses request code 1011 and the same target activity.
            return PendingIntent.getActivity(context.applicationContext, 1011, launchIntent, flags)
        }
    }
}
