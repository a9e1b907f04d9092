/*
 * Coordinates Play in-app updates. checkForUpdate gates the home-screen check behind a debug or
 * remote switch. registerLauncher prepares the activity-result launcher, and startUpdateFlow picks
 * immediate or flexible mode and launches the flow through it. registerLauncher must run on the
 * same helper before startUpdateFlow; otherwise the flow logs and returns without starting. The
 * companion holds process-wide flags and an install-state listener, which schedules StartupTask
 * after failure or cancellation and UpgradeTask after completion.
 */
package com.talvelor.bases.global.upgrade

import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ActivityStackManager
import app.MainApplication
import drawable.DrawableLoader
import router.provider.ServiceLocator
import app.startup.StartupHelper
import app.startup.StartupTask
import app.startup.UpgradeTask
import app.text.crypto.RemoteConfig
import app.ui.AppContext
import app.update.UpdateCheckCallback
import app.update.UpdateLauncherState
import app.listeners.ListenerAdapter
import app.update.UpdateStateListenerBase
import app.update.UpgradeManager
import app.util.ProtoFactory
import app.util6.ThreadUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talvelor.applock.home.HomeActivity
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.router.provider.LockProvider

class UpgradeHelper {

    /**
     * registerLauncher fills in launcher and dialog, and startUpdateFlow writes requestCode and
     * isShowing.
     */
    val launcher = UpdateLauncherState()
    /**
     * May be null when no LockProvider is provided, and every use here goes through a safe call.
     */
    val lockProvider: LockProvider? = ServiceLocator.provide(LockProvider::class.java)

    companion object {
        var showRedDot = false
        var updateStarted = false

        val installStateListener: UpdateStateListenerBase = object : UpdateStateListenerBase() {
            override fun onStateUpdate(state: InstallState?) {
                if (state?.installStatus() == InstallStatus.FAILED || state?.installStatus() == InstallStatus.CANCELED) {
                    (ActivityStackManager.instance.topActivity as? AppContext)?.lifecycleScope?.launchWhenResumed {
                        ThreadUtils.runOnMainThreadDelayed(StartupTask(), 250)
                    }
                }
            }

            override fun onCompleted() {
                ThreadUtils.runOnMainThreadDelayed(UpgradeTask(), 200)
            }

            override fun onFailed() {
                (ActivityStackManager.instance.topActivity as? AppContext)?.lifecycleScope?.launchWhenResumed {
                    ThreadUtils.runOnMainThreadDelayed(StartupTask(), 250)
                }
                // Resets the entry-point marker, which the dialog or settings path sets to 1 or 2,
                // and also restarts startup directly.
                ProtoFactory.putInt(0, "upgrade_from_way")
                StartupHelper.start(MainApplication.appContext)
            }
        }
    }

    object UpdateProgress {

        @JvmStatic
        fun isUpdateNeeded(updateInfo: AppUpdateInfo): Boolean {
            val installStatus = updateInfo.installStatus()
            return installStatus == InstallStatus.DOWNLOADING || installStatus == InstallStatus.INSTALLING || installStatus == InstallStatus.PENDING
        }
    }

    /**
     * Acts only on a DOWNLOADED status. It shows the install prompt on the top activity, or on the
     * application context when no activity is on the stack.
     */
    class DownloadedInstallListener : UpdateCheckCallback {
        override fun onUpdateInfo(updateInfo: AppUpdateInfo?) {
            if (updateInfo != null) {
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    val activity = ActivityStackManager.instance.topActivity ?: MainApplication.appContext
                    StartupHelper.showUpgrade(activity)
                }
            }
        }

    }

    fun checkForUpdate(activity: HomeActivity, callback: (Boolean, Int) -> Unit) {
        val enabled: Boolean
        // Debug builds read a stored flag that defaults to false. Release builds enable the check
        // only when the remote value is exactly "1", and an empty value counts as "0".
        if (DrawableLoader.isDebug()) {
            enabled = ProtoFactory.store?.decodeBool("debug_is_enable_main_update", false) ?: false
        } else {
            val value = RemoteConfig.getString("is_enable_main_update", "0")
            enabled = (if (!TextUtils.isEmpty(value)) value else "0") == "1"
        }
        if (!enabled) {
            callback(false, 0)
            return
        }
        UpgradeManager.checkUpdate(HomeUpdateCheckListener(activity, callback, this))
    }

    /**
     * The Activity Result API requires registration before the activity is started, so call this
     * while the activity is being created.
     */
    fun registerLauncher(activity: BaseActivity<*>) {
        val state = launcher
        state.launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ListenerAdapter(state)
        )
        state.dialog = UpgradePlaceholder()
    }

    fun skipUpdate() {
        lockProvider?.skipLockGPPage(MainApplication.appContext)
        // Called by UpgradeResultListener once the update has already been downloaded.
        UpgradeManager.completeUpdate()
    }

    fun startUpdateFlow(activity: BaseActivity<*>, appUpdateInfo: AppUpdateInfo) {
        lockProvider?.skipLockGPPage(MainApplication.appContext)

        val versionCode = appUpdateInfo.availableVersionCode()
        // 1 为立即更新，2 为灵活更新
        val updateType = if (DrawableLoader.isDebug()) {
            val debugType = ProtoFactory.getInt("debug_update_type", 2)
            debugType
        } else {
            val updateTypeForVersion = RemoteConfig.getString("updateType", "")
            if (updateTypeForVersion.isNotEmpty()) {
                try {
                    val versions = updateTypeForVersion.split(",").toTypedArray()
                    val match = versions.any {
                        TextUtils.equals(it.trim(), "" + versionCode)
                    }
                    if (match) {
                        1
                    } else {
                        2
                    }
                } catch (e: Exception) {
                    2
                }
            } else {
                2
            }
        }
        val isFlexible = updateType == 2
        val state = launcher
        try {
            UpgradeManager.logDebug("startUpgrade :" + if (isFlexible) "flexible" else "immediate")
            val resultLauncher = state.launcher
            if (resultLauncher == null) {
                UpgradeManager.logDebug("please register first !")
                return
            }
            val available = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val flexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            val immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            // Example: if flexible is requested but not allowed, type is 1 (immediate). If
            // immediate is requested, type is 1 when immediate is allowed and 2 otherwise. With no
            // available update or no allowed type, type is 0 and nothing starts.
            val type = if (available && (flexibleAllowed || immediateAllowed)) {
                if (if (isFlexible) !flexibleAllowed else immediateAllowed) 1 else 2
            } else {
                0
            }
            state.requestCode = type
            if (type == 0) {
                UpgradeManager.logDebug("no update !")
                return
            }
            val appUpdateType = if (type == 2) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
            var started = false
            // Re-checks that the chosen type is allowed before asking the AppUpdateManager. A null
            // manager leaves started false.
            if (appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
                val manager = UpgradeManager.getAppUpdateManager(activity)
                if (manager != null) {
                    started = manager.startUpdateFlowForResult(
                        appUpdateInfo,
                        resultLauncher,
                        AppUpdateOptions.defaultOptions(appUpdateType)
                    )
                }
            } else {
                UpgradeManager.logDebug("upgrade not allowed !")
            }
            // isShowing mirrors whether the flow launched, and updateStarted is set only on
            // success. An exception is logged and also leaves updateStarted untouched.
            state.isShowing = started
            if (!started) {
                return
            }
        } catch (e: Throwable) {
            UpgradeManager.logError("umsu", e)
            return
        }
        updateStarted = true
    }
}
