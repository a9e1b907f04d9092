/*
 * Shows the app's own lock screen as a LockWindow view placed over the activity content, and
 * decides where to go once the user unlocks. The launch intent's "unlockSelfFrom" code, kept in
 * mFrom, picks the destination in unlockSuccess and decides whether a dialog ad is loaded and a
 * full-screen ad shown; onNewIntent refreshes the same fields. LiveEventBus events start or cancel
 * fingerprint and face prompts through posted runnables, and pause, stop and destroy tear those
 * prompts down. Later resumes restore fail-count, countdown and banner state, and a local theme
 * broadcast reloads the background.
 */
package com.talvelor.applock.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.lock.auth.AuthCallback
import app.lock.auth.AuthController
import app.lock.auth.BiometricPromptCompat
import app.lock.auth.FingerprintAuth
import app.lock.auth.ProviderFactory
import app.lockwindow.LockCountdownState
import app.lockwindow.LockViewCallback
import app.lock.callbacks2.LockWindow
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.tasks.LockServiceLauncher
import app.m3u8.AppRouter
import router.Router
import app.db.entity.AppInfo
import app.lock2.LockManager as LockConfig
import app.lock2.ActionNames
import app.permission2.PermissionFlowController
import app.analytics2.LockReporter
import app.adconfig.AdConfig
import app.recall.UserRecallHelper
import app.intruder.alert.FingerprintHelper
import app.util6.NavBarUtils
import app.ActivityStackManager
import app.MainApplication
import ads2.AdManager
import fingerprint.FingerprintLockManager
import fingerprint2.FingerprintAuthenticator
import signature.SignatureCheck
import signature.SignatureCheck as ResourceCheck
import com.talvelor.bases.global.upgrade.UpgradeHelper
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityAppWindowBinding
import com.talvelor.applock.databinding.LockNewWindowAppBinding
import com.talvelor.applock.databinding.LockViewPatternBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Locale

/**
 * Receives LockViewCallback results such as unlockSuccess; the LockWindow built in initCreate gets
 * this activity as its owner.
 */
class UnlockSelfActivity : BaseActivity<LockActivityAppWindowBinding>(), LockViewCallback {

    /**
     * Created in initCreate, released and set to null in onDestroy; nearly every method checks it
     * for null first.
     */
    private var mLockAppWindow: LockWindow? = null
    private var mFingerprintIdentify: FingerprintAuthenticator? = null
    /**
     * Becomes true once an intruder record has been saved, so onStop, which still runs after
     * unlockSuccess calls finish, does not save a second one.
     */
    var mIsHandleIntruder: Boolean = false
    /**
     * Set only by startFaceId; onPause resets it, and onStop prepares it again and then drops it.
     */
    private var biometricPromptManager: AuthController? = null
    private var mSwitchThemeReceiver: SwitchThemeReceiver? = null
    /**
     * Stays true until the end of the first onResume, so the resume-time refresh of fingerprint,
     * banner and countdown is skipped on launch and runs only on later returns.
     */
    private var isFirstStart: Boolean = true

    /**
     * Entry code read from "unlockSelfFrom"; the default 0 matches no branch in unlockSuccess,
     * which then only reports and finishes.
     */
    private var mFrom: Int = 0
    private var needShowAd: Boolean = true

    private var notificationPkgName: String? = null
    private var notificationAppName: String? = null

    /**
     * Stays -1 unless an mFrom 64 intent arrives; the read then defaults to 0 when the extra is
     * absent.
     */
    private var goDownloadPage: Int = -1

    override fun needLockBySelf(): Boolean {
        return false
    }

    override fun showUnlockView() {
    }

    fun closeUnlockView() {
    }

    override fun unlockFail() {
    }

    override fun unlockSuccess(appInfo: AppInfo?) {
        val sp = LockConfig.Holder.INSTANCE
        // Saving here and setting the flag stops the second save in onStop.
        if (mLockAppWindow != null) {
            mLockAppWindow!!.saveIntruderRecord()
            mIsHandleIntruder = true
        }

        // 根据来源执行跳转逻辑
        if (mFrom == 2) {
            // For entry 2 this runs only when an intruder is pending, meaning newIntruder is set
            // or askIntruderDetail is non-empty; while an ad is on screen it sets fromUnlock
            // instead of opening home right away.
            if (sp.newIntruder || !TextUtils.isEmpty(sp.askIntruderDetail)) {
                LiveEventBus.get<Int>("dismiss_intruder").post(0)

                if (AdManager.adShown) {
                    AdManager.fromUnlock = true
                } else {
                    AppRouter.openHomePage(this, "from_unlock")
                }
            }
        }

        // 根据具体的入口来源进行跳转
        if (mFrom == 1) {
            AppRouter.openHomePage(this, "from_unlock")
        } else if (mFrom == 4) {
            AppRouter.openHomePage(this, "from_unlock")
        } else if (mFrom == 8) {
            AppRouter.openHomeWithTodo(
                this, 1,
                "from_unlock"
            )
        } else if (mFrom == 16) {
            AppRouter.openHomeWithTodo(
                this, 2,
                "from_unlock"
            )
        } else if (mFrom == 32) {
            // Entry 32 builds the route by hand so that the notification package and app name,
            // read from the intent, travel with home_todo 5.
            val route = Router.build("native://homeActivity")
            val bundle = route.extras
            bundle.putString("come_from", "from_unlock")
            bundle.putInt("home_todo", 5)
            bundle.putString("notification_pkg_name", notificationPkgName)
            bundle.putString("notification_app_name", notificationAppName)
            route.navigation(null)
        } else if (mFrom == 64) {
            val targetGoDownloadPage = this.goDownloadPage
            val route = Router.build("native://BrowserDownloadActivity")
            route.extras.putInt("goDownloadPage", targetGoDownloadPage)
            route.navigation(this)
        }

        // 触发全屏广告
        if (AdConfig.isSelfUnlockFullAdEnabled() && !UpgradeHelper.updateStarted) {
            if (mFrom == 2 && needShowAd) {
                if (AdManager.hasReadyFullAd()) {
                    AdManager.showFullAdIfReady(this, 23)
                }
            }
        }

        // 上报解锁事件
        LockReporter.sendEvent("core", "app_open")

        sp.unlockCountReported = false
        sp.lockCountReported = false
        sp.singleCountReport = true

        // finish comes last so the navigation started above is launched from a live activity.
        finish()
    }

    /**
     * Back sends the user to the launcher rather than the screen underneath; if no home activity
     * can start, the error is only logged and the activity still finishes.
     */
    override fun onBackPressed() {
        try {
            val home = Intent(Intent.ACTION_MAIN)
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        try {
            // Takes a 31-character slice of the string from readSignature and compares its bytes
            // with a fixed 31-character value; a mismatch, or any exception including an
            // out-of-range substring, calls fail().
            val signature = SignatureCheck.readSignature(this).substring(2554, 2585).toByteArray()
            val expected = "e77046a35128da532c613ab3ccadf78".toByteArray()
            // On an even millisecond only a prefix is compared. For 31 bytes, size/2 is 15, so
            // nextInt gives a limit of 0 to 14 and the inclusive loop checks 1 to 15 bytes.
            // Otherwise the full arrays must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                // 随机长度的前缀比较
                val limit = SignatureCheck.random.nextInt(0, signature.size / 2)
                var matched = true
                for (i in 0..limit) {
                    if (signature[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureCheck.fail()
                }
            } else if (!expected.contentEquals(signature)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // ResourceCheck is an import alias of SignatureCheck, so this second check runs the
            // same scheme on another 31-character slice.
            val signature = ResourceCheck.readSignature(this).substring(1538, 1569).toByteArray()
            val expected = "a6b4265a83eca5c6bc25b76a0043baf".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // 随机长度的前缀比较
                val limit = ResourceCheck.random.nextInt(0, signature.size / 2)
                var matched = true
                for (i in 0..limit) {
                    if (signature[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    ResourceCheck.fail()
                }
            } else if (!expected.contentEquals(signature)) {
                ResourceCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResourceCheck.fail()
        }

        // Only entry 32 reports a notification click here; onNewIntent parses the same extras
        // without reporting.
        val intent = intent
        if (intent != null) {
            mFrom = intent.getIntExtra("unlockSelfFrom", 0)
            needShowAd = intent.getBooleanExtra("needShowUnlockAd", true)

            if (mFrom == 32) {
                notificationPkgName = intent.getStringExtra("notification_pkg_name")
                notificationAppName =
                    intent.getStringExtra("notification_app_name")
                LockReporter.sendEvent("notify", "notify_bar_click")
            } else if (mFrom == 64) {
                goDownloadPage = intent.getIntExtra("goDownloadPage", 0)
            }
        }

        mLockAppWindow = LockWindow(this, 1, 3)
        mLockAppWindow!!.owner = this
        val view = mLockAppWindow!!.view
        // Finishing before the receiver is registered leaves mSwitchThemeReceiver null, which
        // onDestroy checks.
        if (view == null) {
            finish()
            return
        }
        (getWindow().getDecorView().findViewById<View>(android.R.id.content) as ViewGroup).addView(view)
        val info = AppInfo()
        // The lock screen is shown for this app itself, with MainApplication.TAG as the package
        // name.
        info.packageName = MainApplication.TAG
        info.appName = ResourceUtil.getStringRes(R.string.lock_pwd_cryption_title)
        mLockAppWindow!!.showLockWindow(thisActivity(), info, 1, 0)

        // Posting to the root view defers starting the lock service until initialization has
        // returned; OpenLogTask holds no reference to the activity.
        mViewBinding!!.root.post(OpenLogTask())

        mSwitchThemeReceiver = SwitchThemeReceiver()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mSwitchThemeReceiver!!, IntentFilter(ActionNames.switchThemeAction))

        if (mFrom == 1 && !PermissionFlowController.isFullyPermitted()) {
            val share = ProtoFactory.sharedPreference
            // A missing preference store counts as not skipped, so the recall listener is
            // installed in that case too.
            val skip = share != null && share.a("base_permission_skip", false)
            if (!skip) {
                ActivityStackManager.instance.stateListener = UserRecallHelper.HolderSingletonInstance.INSTANCE
            }
        }
    }

    override fun initData() {
        super.initData()
        // The dialog ad uses the same entry-2 and needShowAd gate as the full-screen ad in
        // unlockSuccess.
        if (mFrom == 2 && needShowAd) {
            AdManager.loadDialogAd(this)
        }
    }

    override fun initEvent() {
        // Each start event posts its runnable to the root view instead of running it inside the
        // observer; the observers are tied to this activity's lifecycle.
        LiveEventBus.get("eventStartFinger", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(startfinger: Boolean) {
                    mViewBinding!!.root.post(AuthenticateRunnable(this@UnlockSelfActivity))
                }
            })
        LiveEventBus.get("eventStartFaceId", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(startFaceId: Boolean) {
                    mViewBinding!!.root
                        .post(UnlockSelfRunnable(this@UnlockSelfActivity))
                }
            })
        LiveEventBus.get("cancel_face_id_verify", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(cancel: Boolean) {
                    if (biometricPromptManager != null) {
                        val authApi = biometricPromptManager!!.authApi
                        authApi?.cancel()
                    }
                }
            })
        LiveEventBus.get("eventCancelFinger", String::class.java)
            .observe(this, object : Observer<String?> {
                override fun onChanged(value: String?) {
                    cancelAuthenticate()
                }
            })
        // After a password change the fail count goes back to 0, and the countdown and
        // forgot-password views are reset to match.
        LiveEventBus.get<Any?>("changePassword").observe(this, object : Observer<Any?> {
            override fun onChanged(a: Any?) {
                if (mLockAppWindow != null) {
                    val fl = mLockAppWindow
                    fl!!.failCount = 0
                    val binding = fl.binding
                    if (binding != null) {
                        binding.containerComponent.updateCountDownState(true)
                        binding.containerComponent.updateForgetPasswordView(false)
                    }
                }
            }
        })
    }

    /**
     * Marks the callback as cancelled before calling cancel(); any throwable is only logged, so
     * the lifecycle callbacks that call this carry on.
     */
    fun cancelAuthenticate() {
        try {
            val fingerprintIdentify = mFingerprintIdentify
            if (fingerprintIdentify != null) {
                val task = fingerprintIdentify.authCallback
                if (task != null) {
                    task.cancelled = true
                    task.cancel()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun startAuthenticate() {
        val f1 = mLockAppWindow
        if (f1 == null) {
            return
        }
        val fingerprintHelper = f1.fingerprintHelper
        // The helper is cached even when it is null, which clears any earlier one and makes the
        // delayed runnable below do nothing.
        mFingerprintIdentify = fingerprintHelper
        if (fingerprintHelper == null) {
            return
        }
        val cfg = LockConfig.Holder.INSTANCE
        // Returns quietly when fingerprint unlock is turned off in the lock config or the device
        // cannot use the helper.
        if ((!cfg.fingerprintEnabled) ||
            (!FingerprintHelper.canUseFingerprint(this, fingerprintHelper))
        ) {
            return
        }
        // Any running session is cancelled first, and the new one starts 50 ms later. The runnable
        // checks the activity state and the helper again, because onDestroy may have nulled the
        // helper in between.
        cancelAuthenticate()
        mViewBinding!!.root.postDelayed(object : Runnable {
            override fun run() {
                if (!isFinishing() && !isDestroyed() && mFingerprintIdentify != null) {
                    mFingerprintIdentify!!.authenticate(
                        FingerprintLockManager.getMainInstance().callback
                    )
                }
            }
        }, 50)
    }

    /**
     * Called by the theme receiver; it reloads the lock background and does nothing before the
     * window and its view exist.
     */
    private fun setLockTheme() {
        if (mLockAppWindow == null) {
            return
        }
        if (mLockAppWindow!!.view == null) {
            return
        }
        mLockAppWindow!!.loadBackground(true)
    }

    /**
     * Same prompt setup as AuthStartTask, but results go to the main instance's helper and the
     * controller is kept here so the cancel event, onPause and onStop can reach it.
     */
    fun startFaceId() {
        val callback: AuthCallback = FingerprintLockManager.getMainInstance().helper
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
        promptManager.authApi!!.authenticate(this, factory, callback)
        biometricPromptManager = promptManager
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * Authentication is cancelled before the window is released; the fields are cleared after
     * super so the delayed runnable from startAuthenticate sees null.
     */
    override fun onDestroy() {
        cancelAuthenticate()
        if (mLockAppWindow != null) {
            mLockAppWindow!!.release()
        }
        if (mSwitchThemeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSwitchThemeReceiver!!)
        }
        super.onDestroy()
        mLockAppWindow = null
        mFingerprintIdentify = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            mFrom = intent.getIntExtra("unlockSelfFrom", 0)
            needShowAd = intent.getBooleanExtra("needShowUnlockAd", true)
            if (mFrom == 32) {
                notificationPkgName = intent.getStringExtra("notification_pkg_name")
                notificationAppName =
                    intent.getStringExtra("notification_app_name")
            } else if (mFrom == 64) {
                goDownloadPage = intent.getIntExtra("goDownloadPage", 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (biometricPromptManager != null) {
            biometricPromptManager!!.resetFingerprint()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fingerprint is re-armed only on later resumes, and only while neither the relock nor the
        // recovery dialog is showing.
        if (mLockAppWindow != null && !isFirstStart) {
            if ((mLockAppWindow!!.relockDialog == null || !mLockAppWindow!!.relockDialog!!.isShowing())
                && (mLockAppWindow!!.recoveryDialog == null || !mLockAppWindow!!.recoveryDialog!!.isShowing())
            ) {
                mLockAppWindow!!.prepareFingerprint()
            }
        }

        // 恢复 Banner 广告
        if (!isFirstStart && mLockAppWindow != null) {
            val unlockAnimator = mLockAppWindow!!.unlockAnimator
            if (unlockAnimator != null) {
                AdManager.showBannerAd(
                    unlockAnimator.activity, true,
                    "MainBanner|MainBannerC", unlockAnimator
                )
            }
        }

        // 更新倒计时状态
        if (!isFirstStart) {
            val lockWindow = mLockAppWindow
            val binding = lockWindow?.binding
            if (lockWindow != null && binding != null) {
                val sp = LockCountdownState.Holder.INSTANCE
                // The fail count is restored from the shared countdown state. With the default
                // threshold of 3, a lastTick of 3 shows the forgot-password view and a lastTick of
                // 2 does not.
                lockWindow.failCount = sp.lastTick
                val showForgotPasswordErrorTimes =
                    ProtoFactory.getInt("show_forgot_password_error_times", 3)
                if (lockWindow.failCount >= showForgotPasswordErrorTimes) {
                    binding.containerComponent.updateForgetPasswordView(true)
                }
                // While a countdown is running, the countdown state is updated only when its view
                // is missing or not visible.
                if (sp.isCounting()) {
                    if (binding.containerComponent.getCountDownView() != null && binding.containerComponent.getCountDownView()!!.getVisibility() == View.VISIBLE) {
                    } else {
                        binding.containerComponent.updateCountDownState(false)
                    }
                }
            }
        }

        // Cleared last, so the launch-time resume skips everything above.
        isFirstStart = false
    }

    override fun onStop() {
        super.onStop()
        // The fingerprint session is cancelled, and any face prompt is prepared again and then
        // dropped.
        cancelAuthenticate()
        if (biometricPromptManager != null) {
            biometricPromptManager!!.prepareFingerprint()
            biometricPromptManager = null
        }
        if (mLockAppWindow != null) {
            val binding: LockNewWindowAppBinding? = mLockAppWindow!!.binding
            if (binding != null) {
                val gesturePatternComponent = binding.containerComponent.getGestureHelper()
                if (gesturePatternComponent != null) {
                    // A drawn pattern is cleared only when the gesture helper's mode is 0.
                    if (gesturePatternComponent.mode == 0) {
                        val gestureBinding: LockViewPatternBinding? = gesturePatternComponent.patternBinding
                        if (gestureBinding != null) {
                            gestureBinding.patternView.clearPattern()
                        }
                    }
                }
            }
            mLockAppWindow!!.stopUnlock()
            // The record is saved only if unlockSuccess has not already saved it.
            if (!mIsHandleIntruder) {
                mIsHandleIntruder = true
                mLockAppWindow!!.saveIntruderRecord()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Navigation bar light mode is turned off again on every focus change.
        NavBarUtils.setNavBarLightMode(window, false)
    }

    inner class SwitchThemeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // The receiver is registered only for this action, yet it still checks the action
                // before reloading the theme.
                if (ActionNames.switchThemeAction == intent.action) {
                    setLockTheme()
                }
            }
        }
    }

    /**
     * A static nested class that uses the application context, so it keeps no reference to the
     * activity.
     */
    class OpenLogTask : Runnable {
        override fun run() {
            LockServiceLauncher.getInstance().startLockServiceDelayed(MainApplication.context, "UnlockSelfActivity")
        }
    }
}
