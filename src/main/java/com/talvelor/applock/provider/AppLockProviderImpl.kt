/*
 * Implements the LockProvider interface by forwarding calls to the LockManager singleton, the
 * key-value store from ProtoFactory, background thread pools, local broadcasts and a set of
 * dialogs and guide activities. Most setting setters update a LockManager field and also persist
 * the value under a string key, so the in-memory flag and the stored flag stay paired. Password
 * changes go to LockSetPasswordActivity or to a verify screen, with an integer mode chosen from
 * the current or requested password type. Many debug methods build AppCommonDialog configs by hand
 * or start guide activities directly. Two nullable fields hold dialogs that later dismiss
 * themselves through their own callbacks.
 */
package com.talvelor.applock.provider

import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import app.util2.TextStyles
import app.tasks.LockServiceLauncher
import app.tasks.ProtectWorkScheduler
import lockservice.LauncherTask
import app.lock2.LockManager
import app.lock2.LockCountReportTask
import app.lock2.ActionNames
import app.lock2.PermissionDialogs
import app.lock2.AppOpenStatsTask
import app.lock2.PackageActionTask
import app.util6.ThreadUtils
import app.recall.UserRecallHelper
import app.intruder.alert.FingerprintHelper
import app.intruder.alert.TestEmailTask
import app.intruder.alert.IntruderEmailSender
import fingerprint2.FingerprintAuthenticator
import app.permission2.PermissionFlowController
import app.MainApplication
import app.ActivityStackManager
import app.util4.ResourceUtil
import app.util.ProtoFactory
import app.m3u8.AppRouter
import app.analytics2.LockReporter
import app.locale.LocaleHelper
import app.toast.ToastUtils
import guide.GuideMaskView as GuidePopup
import callbacks.CamouflageResultHandler
import notification2.NotificationHelper
import app.db.entity.NotificationEntity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews

import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeConflictDialog
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeSuccessDialog
import com.talvelor.applock.global.permission.NewPermissionUsageAccessGuideActivity
import com.talvelor.applock.global.permission.PermissionBackgroundSetGuideActivity
import com.talvelor.applock.global.permission.PermissionLauncherGuideActivity
import com.talvelor.applock.global.permission.PermissionUsageAccessGuideActivity
import com.talvelor.applock.hideapp.dialog.CloseHideAppConfirmDialog
import com.talvelor.applock.hideapp.dialog.SetLauncherGuideDialog
import com.talvelor.applock.hidenotification.dialog.FirstOpenHideNotificationDialog
import com.talvelor.applock.hidenotification.dialog.HideNotificationPermissionDialog
import com.talvelor.applock.home.dialog.ApplyFingerprintDialog
import com.talvelor.applock.home.dialog.CantLockTipDialog
import com.talvelor.applock.home.dialog.DisplayTroubleDialog
import com.talvelor.applock.home.dialog.HomeVaultGuideDialog
import com.talvelor.applock.intruder.dialog.IntruderTimesSettingDialog
import com.talvelor.applock.startup.password.LockSetPasswordActivity
import com.talvelor.applock.theme.dialog.ThemeAskDialog
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.router.provider.LockProvider

class AppLockProviderImpl : LockProvider {
    /**
     * Holds the dialog shown by debugShowNotWorkDialog so that its result listener can dismiss it
     * and clear the reference; it is null when no such dialog is open.
     */
    private var mNotWorkDialog: AppCommonDialog? = null
    /**
     * Assigned by debugShowHidePermissionDialog and reset to null by dismissHidePermissionDialog.
     */
    var mSetLauncherGuideDialog: SetLauncherGuideDialog? = null

    /**
     * Reached from the SetLauncherGuideDialog callback. It dismisses the stored dialog and drops
     * the reference, so the field must be non-null when this runs.
     */
    fun dismissHidePermissionDialog(forceDismiss: Boolean) {
        mSetLauncherGuideDialog!!.dismiss()
        mSetLauncherGuideDialog = null
    }

    override fun closeAllActivity() {
        ActivityStackManager.getInstance().finishAll()
    }

    /**
     * Returns the package names to hide. When LockManager has a pending selection (needHideApps is
     * true and savedApps is non-empty), that selection is committed. Each entry gets extendInt1 =
     * 1 and is written to the database off the main thread, the pending state is cleared, the
     * store records that a selection was made, and hide_apps_changed is posted. Otherwise the
     * names come from getAllApps filtered by isHidden. The result is null only when getAllApps
     * returns null, and an empty list when nothing is hidden.
     */
    override fun getHiddenPackages(): List<String>? {
        val manager = LockManager.getInstance()
        val recentApps = manager.savedApps
        // Copies savedApps. A null list goes straight to the isHidden branch.
        val data = if (recentApps == null) null else ArrayList(recentApps)
        if (manager.needHideApps && data != null && data.isNotEmpty()) {
            val list = ArrayList<String>()
            for (item in data) {
                // Sets the in-memory entry to the same value that HiddenPackagesSaver writes to
                // the database, before the background write has run.
                item.extendInt1 = 1
                list.add(item.packageName)
            }
            ThreadUtils.executeBackground(HiddenPackagesSaver(list))
            // Clearing the pending selection makes the next call take the else branch and read
            // isHidden from getAllApps.
            manager.savedApps = null
            manager.needHideApps = false
            ProtoFactory.getStore()?.encode("has_selected_hide_app", true)
            // Subscribers to hide_apps_changed receive a Boolean true once the selection is
            // committed.
            LiveEventBus.get("hide_apps_changed", Boolean::class.javaObjectType)
                .post(true)
            return list
        } else {
            // Example: three apps of which only one has isHidden set give a one-element list.
            var apps = manager.getAllApps() ?: return null
            val list = ArrayList<String>()
            for (item in apps) {
                if (item.isHidden) {
                    list.add(item.packageName)
                }
            }
            return list
        }

    }

    /**
     * Returns the previous autoScanEnabled value and then sets it to true. When the flag starts as
     * false, the first call returns false and every later call returns true.
     */
    override fun isDefaultLauncherAtLast(): Boolean {
        val manager = LockManager.getInstance()
        val value = manager.autoScanEnabled
        manager.autoScanEnabled = true
        return value
    }

    override fun isServiceRunning(context: Context): Boolean = false

    /**
     * Asks LockManager to check whether the launcher changed; onLauncherServiceConnected makes the
     * same call.
     */
    override fun onApplicationStart() {
        val manager = LockManager.getInstance()
        manager.checkLauncherChanged()
    }

    /**
     * Starts the switch to another unlock type. Type 0 checks lockPattern, 1 checks pinCode and 2
     * checks sixPinCode. If that credential is empty, the set-password screen opens with mode 1, 2
     * or 4; otherwise the verify screen opens with the same mode. Example: type 1 while
     * passwordType is 0 and pinCode is empty reports reportSetPinShow(false) and calls
     * setStart(context, 2). Types 1 and 2 do nothing when already active, and any other type value
     * does nothing.
     */
    override fun setUnLockType(context: Context, type: Int) {
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    val manager = LockManager.getInstance()
                    if (manager.passwordType != 2) {
                        // TextUtils.isEmpty treats both null and "" as no six-digit credential, so
                        // the code must create one first; a stored one only needs verifying.
                        if (TextUtils.isEmpty(manager.sixPinCode)) {
                            LockReporter.reportSetPinShow(true)
                            LockSetPasswordActivity.setStart(context, 4)
                        } else {
                            AppRouter.openVerifyPassword(4, context)
                        }
                    }
                }
            } else {
                val manager = LockManager.getInstance()
                if (manager.passwordType != 1) {
                    if (TextUtils.isEmpty(manager.pinCode)) {
                        LockReporter.reportSetPinShow(false)
                        LockSetPasswordActivity.setStart(context, 2)
                    } else {
                        AppRouter.openVerifyPassword(2, context)
                    }
                }
            }
        } else {
            val manager = LockManager.getInstance()
            // Unlike the other two branches, type 0 is guarded by isPasswordNone() rather than by
            // comparing passwordType, and it reports through sendEvent instead of
            // reportSetPinShow.
            if (!manager.isPasswordNone()) {
                if (TextUtils.isEmpty(manager.lockPattern)) {
                    LockReporter.sendEvent(
                        "change_password_set",
                        "setpattern_show"
                    )
                    LockSetPasswordActivity.setStart(context, 1)
                } else {
                    AppRouter.openVerifyPassword(1, context)
                }
            }
        }
    }

    /**
     * Stores the dialog in the field so that its callback can reach it through
     * dismissHidePermissionDialog.
     */
    override fun debugShowHidePermissionDialog(activity: Activity) {
        mSetLauncherGuideDialog = SetLauncherGuideDialog(activity) { dismissHidePermissionDialog(it) }
        mSetLauncherGuideDialog?.show()
    }

    override fun debugOpenLauncherSetGuideAc(activity: Activity) {
        PermissionLauncherGuideActivity.start(activity, false, false)
    }

    override fun getRelockMode(): Int = LockManager.getInstance().lockMode

    override fun isFingerprintUnlock(): Boolean = LockManager.getInstance().fingerprintEnabled

    /**
     * Opens the set-password screen in change mode according to the current passwordType: 1 uses
     * mode 18, 2 uses 36, and any other value uses 9. Types 1 and 2 both report changepin_set, and
     * the rest report changepattern_set. The event is sent only when comeForResult is false. Both
     * flags are passed on to the screen unchanged.
     */
    override fun changePassword(context: Context, comeForResult: Boolean, navigateBack: Boolean) {
        val type = LockManager.getInstance().passwordType
        if (type == 1) {
            if (!comeForResult) {
                LockReporter.sendEvent(
                    "modify_password_set",
                    "changepin_set"
                )
            }
            LockSetPasswordActivity.setStart(
                context,
                18,
                comeForResult,
                navigateBack
            )
        } else if (type == 2) {
            if (!comeForResult) {
                LockReporter.sendEvent(
                    "modify_password_set",
                    "changepin_set"
                )
            }
            LockSetPasswordActivity.setStart(
                context,
                36,
                comeForResult,
                navigateBack
            )
        } else {
            if (!comeForResult) {
                LockReporter.sendEvent(
                    "modify_password_set",
                    "changepattern_set"
                )
            }
            LockSetPasswordActivity.setStart(
                context,
                9,
                comeForResult,
                navigateBack
            )
        }
    }

    /**
     * Inflates the layout with no parent and returns it unattached, so the caller must add it to a
     * view hierarchy.
     */
    override fun debugShowCustomThemeGuide(activity: Activity): View {
        return LayoutInflater.from(activity)
            .inflate(2131493270, null, false)
    }

    /**
     * Shows a dialog chosen by dialogType. Values 0, 1 and 3 build AppCommonDialog configs, 2
     * shows CustomUnlockTimeConflictDialog with a callback that ignores its result, and any other
     * value shows nothing. The takeIf blocks are independent, and at most one of them matches a
     * given value.
     */
    override fun debugShow1370Dialog(context: Activity, dialogType: Int) {
        Unit.takeIf { dialogType == 0 }?.run {
            // The parameter is typed Activity, so this check cannot fail here.
            if (context is Activity == false) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            // Defaults are set first, then overridden field by field, so the later assignments
            // win. For example, imageResId goes from -1 to an image.
            val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
            config.imageResId = -1
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = context
            config.title = ResourceUtil.getStringRes(2131821769)
            // The message is a styled CharSequence that TextStyles builds from the resource text,
            // not a plain string.
            var span: CharSequence =
                TextStyles.styleBoldTagsWithOptions(
                    context,
                    ResourceUtil.getStringRes(2131821767),
                    false,
                    2131165299
                )
            config.message = span
            config.imageResId = 2131362832
            val imageWidth = ResourceUtil.getDimensionPixelSize(2131100187)
            val imageHeight = ResourceUtil.getDimensionPixelSize(2131100420)
            config.imageWidth = imageWidth
            config.imageHeight = imageHeight
            config.negativeText = ResourceUtil.getStringRes(2131821096)
            // Only negativeText is set, and the secondary button is hidden, so this variant sets
            // no positiveText.
            config.hideSecondaryButton = true
            // Every AppCommonDialog built in this class has this guard: a config without a title
            // throws before anything is shown.
            if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
                throw java.lang.IllegalArgumentException("Dialog title is empty!")
            }
            // The dialog is created from config.activity, which was set to context above.
            AppCommonDialog(config.activity, config).show()
        }
        Unit.takeIf { dialogType == 1 }?.run {
            if (context is Activity == false) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
            config.imageResId = -1
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = context
            config.title = ResourceUtil.getStringRes(2131822090)
            config.message = ResourceUtil.getStringRes(2131822089)
            // This variant sets both button texts and no image, so imageResId stays at -1.
            config.positiveText = ResourceUtil.getStringRes(2131820751)
            config.negativeText = ResourceUtil.getStringRes(2131820889)
            if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
                throw java.lang.IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        }
        Unit.takeIf { dialogType == 2 }?.run {
            CustomUnlockTimeConflictDialog(context, NullBooleanCallbackA()).show()
        }
        Unit.takeIf { dialogType == 3 }?.run {
            if (context is Activity == false) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
            // Unlike variants 0 and 1, imageResId is not reset to -1 first; it is assigned
            // directly below.
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = context
            config.imageResId = 2131362133
            config.title = ResourceUtil.getStringRes(2131821484)
            var span: CharSequence =
                TextStyles.styleBoldTagsWithOptions(
                    context,
                    ResourceUtil.getStringRes(2131821149),
                    false,
                    2131165393
                )
            config.message = span
            config.negativeText = ResourceUtil.getStringRes(2131822057)
            config.positiveText = ResourceUtil.getStringRes(2131821480)
            if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
                throw java.lang.IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        }
    }

    /**
     * Shows HideNotificationPermissionDialog with a callback that ignores its result, whatever the
     * value of dialogType.
     */
    override fun debugShow1380Dialog(context: Activity, dialogType: Int) {
        val listener = NullBooleanCallbackB()
        HideNotificationPermissionDialog(context, listener).show()
    }

    /**
     * Selects by dialogType: 0 shows DisplayTroubleDialog, while 1, 3 and 4 build AppCommonDialog
     * configs. Value 2 and any other value show nothing.
     */
    override fun debugShow1360Dialog(context: Activity, dialogType: Int) {
        Unit.takeIf { dialogType == 0 }?.run {
            DisplayTroubleDialog(context) { emptyDebugResult() }.show()
        }
        Unit.takeIf { dialogType == 1 }?.run {
            if (context is Activity == false) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
            config.imageResId = -1
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = context
            config.title = ResourceUtil.getStringRes(2131821484)
            config.message = ResourceUtil.getStringRes(2131820905)
            config.negativeText = ResourceUtil.getStringRes(2131820959)
            config.positiveText = ResourceUtil.getStringRes(2131820585)
            if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
                throw java.lang.IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        }
        Unit.takeIf { dialogType == 3 }?.run {
            if (context is Activity == false) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = context
            config.imageResId = 2131362130
            config.title = ResourceUtil.getStringRes(2131821897)
            var span: CharSequence =
                TextStyles.styleBoldTagsWithOptions(
                    context,
                    ResourceUtil.getStringRes(2131820861),
                    false,
                    2131165281
                )
            config.message = span
            config.negativeText = ResourceUtil.getStringRes(2131820855)
            config.positiveText = ResourceUtil.getStringRes(2131820585)
            // The defaults above set useOutlinedStyle to false, and it is switched to true here,
            // so variants 3 and 4 both use the outlined style.
            config.useOutlinedStyle = true
            if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
                throw java.lang.IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        }
        Unit.takeIf { dialogType == 4 }?.run {
            if (context is Activity == false) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = context
            config.imageResId = 2131362130
            config.title = ResourceUtil.getStringRes(2131821897)
            // Same as variant 3, except that the message is a plain string rather than styled
            // text.
            config.message = ResourceUtil.getStringRes(2131820859)
            config.negativeText = ResourceUtil.getStringRes(2131820855)
            config.positiveText = ResourceUtil.getStringRes(2131820585)
            config.useOutlinedStyle = true
            if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
                throw java.lang.IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(config.activity, config).show()
        }
    }

    /**
     * Builds a sample notification from the app list. Simple mode uses the first app with an
     * unread count of 1. Otherwise up to the first eight apps each get a random count from 1 to 5
     * inclusive. The method returns without posting when getAllApps is null or empty. Example:
     * with 12 apps in full mode, subList(0, 8) yields eight entries; with 3 apps, minOf gives 3.
     */
    override fun debugShow1380Notification(simpleMode: Boolean) {
        val list = ArrayList<NotificationEntity>()
        if (simpleMode) {
            val apps = LockManager.getInstance().getAllApps()
            val app = if (apps != null && apps.isNotEmpty()) apps[0] else null
            if (app == null) {
                return
            }
            val entity = NotificationEntity()
            entity.appPkgName = app.packageName
            entity.unreadCount = 1
            entity.payload = app
            list.add(entity)
        } else {
            val apps = LockManager.getInstance().getAllApps()
            if (apps == null || apps.isEmpty()) {
                return
            }
            for (app in apps.subList(0, minOf(8, apps.size))) {
                val entity = NotificationEntity()
                entity.appPkgName = app.packageName
                entity.unreadCount = (1..5).random()
                entity.payload = app
                list.add(entity)
            }
        }
        // API level 31 and above use a different RemoteViews layout from older versions.
        val layoutId = if (Build.VERSION.SDK_INT >= 31) 2131493263 else 2131493262
        val views = RemoteViews(MainApplication.getAppContext().packageName, layoutId)
        // The views are filled from the entries first, and then the notification is built from
        // them together with a content intent made from the same list.
        NotificationHelper.fillNotificationViews(list, views)
        NotificationHelper.buildNotification(views, NotificationHelper.createContentIntent(list), true)
    }

    override fun debugHide1380Notification() {
        // Any exception from getting the context or cancelling is caught and dropped, so this
        // method does not throw.
        try {
            val context = MainApplication.getAppContext()
            NotificationManagerCompat.from(context).cancel(109)
        } catch (e: Exception) {
        }
    }

    /**
     * Queues TestEmailTask with isTest on a background thread and returns before sending finishes.
     */
    override fun debugSendIntruderMailNow(isTest: Boolean) {
        val firstCheck: Boolean = IntruderEmailSender.firstCheck
        ThreadUtils.executeBackground(TestEmailTask(isTest))
    }

    /**
     * The record is written on a background thread, and the toast shows at once, before the write
     * has finished.
     */
    override fun debugInsertIntruderTestData(hasPic: Boolean) {
        ThreadUtils.executeBackground(IntruderPhotoSaver(hasPic))
        ToastUtils.showText("插入成功")
    }

    /**
     * Because attachToRoot is true, the inflated layout is added to viewGroup directly.
     */
    override fun debugAddFingerprintTipView(viewGroup: ViewGroup) {
        LayoutInflater.from(viewGroup.context)
            .inflate(2131493272, viewGroup, true)
    }

    /**
     * The stored flag is the inverse of the argument: hide = true stores hideUnlockPath = false,
     * and isHidePatternPath inverts it back. The store is written only when the value changes.
     */
    override fun hidePatternPath(hide: Boolean) {
        val manager = LockManager.getInstance()
        val value = !hide
        if (manager.hideUnlockPath != value) {
            ProtoFactory.getStore()?.encode("hide_unlock_path", value)
            manager.hideUnlockPath = value
        }
    }

    override fun isHidePatternPath(): Boolean = !LockManager.getInstance().hideUnlockPath

    /**
     * Values 0 and 2 pick specific dialogs. Every other value, negatives included, shows
     * CantLockTipDialog with a no-op callback.
     */
    override fun debugShow1410Dialog(context: Activity, dialogType: Int) {
        Unit.takeIf { dialogType == 0 }?.run {
            IntruderTimesSettingDialog(context).show()
        }
        Unit.takeIf { dialogType == 2 }?.run {
            CustomUnlockTimeSuccessDialog(context).show()
        }
        Unit.takeIf { dialogType != 0 && dialogType != 2 }?.run {
            val doubleSupplier = EmptySupplierB()
            CantLockTipDialog(context, doubleSupplier).show()
        }
    }

    /**
     * Always queues the app-open statistics task. The lock-count report runs only when the store
     * holds has_set_pwd = true; a null store or a missing key skips it.
     */
    override fun startBackgroundTask(context: Context) {
        val manager = LockManager.getInstance()
        ThreadUtils.executeBackground(AppOpenStatsTask(manager))
        val store = ProtoFactory.getStore()
        if (store != null && store.decodeBool("has_set_pwd", false)
        ) {
            ThreadUtils.executeBackground(LockCountReportTask(manager))
        }
    }

    /**
     * Persists only when the value changes, but sets the in-memory flag on every call.
     */
    override fun randomKeyboard(enable: Boolean) {
        val manager = LockManager.getInstance()
        if (enable != manager.randomKeyboard) {
            ProtoFactory.getStore()?.encode("random_keyboard", enable)
        }
        manager.randomKeyboard = enable
    }

    override fun isLockNewApp(): Boolean = LockManager.getInstance().lockNewApp

    /**
     * Unlike randomKeyboard, this writes to the store on every call, even when the value is
     * unchanged.
     */
    override fun setLockNewApp(newApp: Boolean) {
        LockManager.getInstance().lockNewApp = newApp
        ProtoFactory.getStore()?.encode("enable_lock_new_app", newApp)
    }

    override fun isRandomKeyboard(): Boolean = LockManager.getInstance().randomKeyboard

    override fun onLauncherServiceConnected() {
        val manager = LockManager.getInstance()
        manager.checkLauncherChanged()
    }

    /**
     * Enabling also marks the no-fingerprint tip as shown, both in memory and in the store;
     * disabling leaves that flag as it is.
     */
    override fun setFingerprintUnlock(fingerUnlock: Boolean) {
        val manager = LockManager.getInstance()
        manager.setFingerprintEnabled(fingerUnlock)
        if (fingerUnlock) {
            manager.showedNoFingerprintTip = true
            ProtoFactory.getStore()?.encode("is_showed_no_fingerprint_tip", true)
        }
    }

    override fun setRelockMode(reLockMode: Int) {
        LockManager.getInstance().setLockMode(reLockMode)
    }

    /**
     * Does nothing when the requested state equals lockEnabled. Turning the lock on schedules a
     * service start check and enables protect work. Turning it off runs LauncherTask with 0 on
     * pool 2 and disables protect work. The flag is updated in memory and in the store only after
     * this scheduling.
     */
    override fun setAppLock(lock: Boolean) {
        val manager = LockManager.getInstance()
        if (lock != manager.lockEnabled) {
            if (lock) {
                LockServiceLauncher.getInstance().scheduleStartCheck(MainApplication.getAppContext())
                ProtectWorkScheduler.schedule(MainApplication.getAppContext(), true)
            } else {
                val launcher = LockServiceLauncher.getInstance()
                val appContext = MainApplication.getAppContext()
                ThreadUtils.executeOnPool(2, LauncherTask(0, launcher, appContext))
                ProtectWorkScheduler.schedule(MainApplication.getAppContext(), false)
            }
            manager.lockEnabled = lock
            ProtoFactory.getStore()?.encode("lock_enable", lock)
        }
    }

    override fun unLockType(): Int = LockManager.getInstance().passwordType

    override fun refreshBaseDataAsync() {
        LockManager.getInstance().scanAppsAsync()
    }

    override fun isAppLock(): Boolean = LockManager.getInstance().lockEnabled

    /**
     * Runs PackageActionTask with the current language code on pool 4, so the caller does not wait
     * for it.
     */
    override fun updatePermissionData() {
        val languageCode = LocaleHelper.getLanguageCode()
        ThreadUtils.executeOnPool(4, PackageActionTask(languageCode))
    }

    /**
     * Like randomKeyboard, this persists only on change and sets the in-memory flag every time.
     */
    override fun setVibrationOnInput(vibrationOnInput: Boolean) {
        val manager = LockManager.getInstance()
        if (manager.inputVibration != vibrationOnInput) {
            ProtoFactory.getStore()?.encode("enable_input_vibration", vibrationOnInput)
        }
        manager.inputVibration = vibrationOnInput
    }

    override fun isVibrationOnInput(): Boolean = LockManager.getInstance().inputVibration

    /**
     * Replaces lockUseActivities with a new empty list rather than clearing the existing one.
     */
    override fun debugClearThirdLockConfig() {
        LockManager.getInstance().lockUseActivities = ArrayList()
    }

    override fun onLauncherFakeChanged() {
        // Makes the same asynchronous rescan call as refreshBaseDataAsync.
        LockManager.getInstance().scanAppsAsync()
    }

    /**
     * Sends the stop action first, then cancels the work named "protect_service_work".
     */
    override fun stopService(context: Context) {
        // LocalBroadcastManager delivers the stop action only to receivers registered in this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ActionNames.stopLockServiceAction))
        WorkManager.getInstance(context).cancelUniqueWork("protect_service_work")
    }

    override fun isSupportFingerprint(context: Context): Boolean {
        // Support is reported when either canUseBiometric() or the vendor feature flag on the
        // state object is true.
        val state: FingerprintAuthenticator = FingerprintHelper.createFingerprintState(context)
        return state.canUseBiometric() || state.isSamsungFeatureEnabled
    }

    /**
     * Changes passwordType only when it differs, but shows the toast in both cases.
     */
    private fun saveUnLockType(type: Int) {
        val manager = LockManager.getInstance()
        if (manager.passwordType != type) {
            manager.setPasswordType(type)
        }
        ToastUtils.showRes(2131821871)
    }

    override fun isSupportMorePermission(): Boolean = PermissionFlowController.shouldShowGuide()

    override fun debugShowDialogBasicPermission(context: Activity) {
    }

    override fun debugShowNewStartInBgDialog(context: Activity, dialogType: Int) {
        // dialogType is passed to the guide activity as the fromDebug extra.
        context.startActivity(
            Intent(context, PermissionBackgroundSetGuideActivity::class.java).putExtra(
                "fromDebug",
                dialogType
            )
        )
    }

    override fun debugShowNewPermissionDialog(context: Activity) {
        context.startActivity(Intent(context, NewPermissionUsageAccessGuideActivity::class.java))
    }

    override fun debugShowUpdateHideNotificationGuideView(
        context: Context,
        rootView: ViewGroup,
        targetView: View
    ) {
        // Shows the guide mask over targetView with two string resources and a no-op callback;
        // context is not passed on.
        GuidePopup.show(rootView, targetView, ResourceUtil.getStringRes(
            2131821444),
            ResourceUtil.getStringRes(
            2131821445), EmptySupplierC())
    }

    override fun debugShowSystemGuideDialog(context: Activity) {
        PermissionLauncherGuideActivity.start(context, false, false)
    }

    override fun debugStartGuidePermission(context: Activity) {
        context.startActivity(Intent(context, PermissionUsageAccessGuideActivity::class.java))
    }

    override fun debugStartGuideBackgroundPermission(context: Activity) {
        context.startActivity(Intent(context, PermissionBackgroundSetGuideActivity::class.java))
    }

    override fun debugShowRestoreSystemDialog(context: Activity) {
        // Passes true as the first flag, whereas debugShowSystemGuideDialog and
        // debugOpenLauncherSetGuideAc pass false.
        PermissionLauncherGuideActivity.start(context, true, false)
    }

    override fun debugShowRecallNotify() {
        UserRecallHelper.HolderSingletonInstance.INSTANCE.showNotification(true)
    }

    override fun debugShowFingerprintDialog(context: Activity) {
        val info = FingerprintHelper.createFingerprintState(context)
        val applyFingerprintDialog = ApplyFingerprintDialog(context)
        // The fingerprint state is assigned to the dialog before show() is called.
        applyFingerprintDialog.fingerprintInfo = info
        applyFingerprintDialog.show()
    }

    override fun debugShowThemeAsk(context: Context) {
        val themeAskDialog = ThemeAskDialog(context)
        // adClicked is set to true before the dialog is shown.
        themeAskDialog.adClicked = true
        themeAskDialog.show()
    }

    override fun debugOpenSecurityScanActivity(context: Context, source: Int) {
    }

    override fun debugShowRestoreConfirmDialog(context: Activity) {
        // The restore result is passed to emptyRestoreResult, which ignores it.
        CloseHideAppConfirmDialog(context) { emptyRestoreResult(it) }.show()
    }

    override fun isEnableFaceId(context: Context): Boolean
        = LockManager.isFaceIdEnabled(context)

    override fun debugShowDialogIntruderSet(context: Context) {
        IntruderTimesSettingDialog(context).show()
    }

    override fun debugOpenHomeIntruderGuide(activity: Activity, group: ViewGroup) {
    }

    override fun debugShowVaultCPlan(context: Activity, rootView: ViewGroup) {
    }

    override fun debugShowVaultBPlan(context: Activity) {
        val supplierA = EmptySupplierA()
        HomeVaultGuideDialog(context, supplierA).show()
    }

    override fun skipLockTemp(packageName: String) {
        // Sends the skip action with the package under the package_name extra, through the
        // application context's local broadcast manager.
        val intent = Intent(ActionNames.skipThirdAppTempAction)
        intent.putExtra("package_name", packageName)
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(intent)
    }

    override fun skipLockSettingPage(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ActionNames.skipSettingsAction))
    }

    override fun skipLockGPPage(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ActionNames.clickAdAction))
    }

    override fun clearSkipThirdLock(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ActionNames.clearSkipLockAction))
    }

    override fun debugShowDialogForceKill(context: Activity) {
    }

    override fun debugShowDialogProtectPermission(context: Activity) {
    }

    /**
     * Builds the dialog and stores it in mNotWorkDialog before showing it. Any result, whatever
     * its which and isUserCancel values, dismisses the dialog and clears the field.
     */
    override fun debugShowNotWorkDialog(context: Activity) {
        if (context is Activity == false) {
            throw IllegalArgumentException("Context must be Activity!")
        }
        val config: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
        config.imageResId = -1
        config.hideSecondaryButton = false
        config.useOutlinedStyle = false
        config.useDefaultImageSize = false
        config.imageWidth = -1
        config.imageHeight = -1
        config.dismissOnClick = true
        config.lightTheme = true
        config.activity = context
        config.title = ResourceUtil.getStringRes(2131821148)
        config.message = ResourceUtil.getStringRes(2131821147)
        config.negativeText = ResourceUtil.getStringRes(2131820733)
        config.positiveText = ResourceUtil.getStringRes(2131821480)
        // Adds an image and switches useDefaultImageSize to true, overriding the false set above.
        config.imageResId = 2131362818
        config.useDefaultImageSize = true
        config.listener = object : CamouflageResultHandler {
            override fun onResult(dialog: View?, which: Int, isUserCancel: Boolean) {
                mNotWorkDialog!!.dismiss()
                mNotWorkDialog = null
            }
        }
        if (TextUtils.isEmpty(config.title as CharSequence?) == true) {
            throw java.lang.IllegalArgumentException("Dialog title is empty!")
        }
        // Assigned before show(), so the field is already set when the listener runs.
        mNotWorkDialog = AppCommonDialog(config.activity, config)
        mNotWorkDialog!!.show()
    }

    /**
     * Maps dialogType to the two arguments of showPermissionDialog: 0 gives (1, 1), 1 gives (2,
     * 1), 2 gives (1, 2) and 3 gives (2, 2). Other values do nothing. The first argument
     * alternates at each step, and the second changes after two.
     */
    override fun debugShowPermissionPlanDialog(context: Activity, dialogType: Int) {
        if (dialogType == 0) {
            PermissionDialogs.showPermissionDialog(context, 1, 1)
        } else if (dialogType == 1) {
            PermissionDialogs.showPermissionDialog(context, 2, 1)
        } else if (dialogType == 2) {
            PermissionDialogs.showPermissionDialog(context, 1, 2)
        } else if (dialogType == 3) {
            PermissionDialogs.showPermissionDialog(context, 2, 2)
        }
    }

    override fun debugShowFirstOpenHideNotifyDialog(context: Activity) {
        FirstOpenHideNotificationDialog(context).show()
    }

    /**
     * These no-op handlers are passed as dialog callbacks above, so those dialogs' results have no
     * effect.
     */
    private fun emptyDebugResult() {}
    private fun emptyRestoreResult(isSuccess: Boolean) {}
}
