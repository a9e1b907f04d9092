/*
 * Builds the password and recovery settings list as SettingItem rows in a RecyclerView, choosing
 * which rows appear from the lock provider's capabilities and from flags kept in
 * ProtoFactory.store. initCreate fills the adapter once and may schedule a highlight of one row
 * picked by an intent extra. onItemClick cancels that highlight, debounces, then acts by row id,
 * mostly by opening dialogs, flipping a row's checked state, writing store flags and redrawing
 * that row. From the second call on, onResume re-checks face ID support and fingerprint state and
 * edits the adapter's list in place, so the store keys act as state shared between creation,
 * clicks and resume.
 */
package com.talvelor.setting.settings

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.biometric.BiometricManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.LockReporter
import app.dialog.DialogHelper
import app.listeners.ItemClickDispatcher
import app.log.AppLogger
import app.lock.settings.FaceIdToggleCallback
import app.lock.settings.FinishClickListener
import app.lock.settings.PasswordResetObserver
import app.lock.settings.SettingDismissListener
import app.locale.LocaleHelper
import router.provider.ServiceLocator
import app.scan.observers.ActivityLiveDataObserver
import app.scan.observers.ScanRecoveryObserver
import app.storage.model.SettingItem
import app.toast.ToastUtils
import app.util.ProtoFactory
import app.util2.DeviceQuirks
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.router.provider.PermissionSettingProvider
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivitySettingPasswordBinding
import com.talvelor.setting.databinding.SettingItemSettingsBinding
import com.talvelor.setting.databinding.SettingItemSettingsTitleBinding
import com.talvelor.setting.databinding.SettingItemSettingsTopTipBinding
import com.talvelor.setting.global.dialog.FaceIdCloseDialog
import com.talvelor.setting.global.dialog.FaceIdOpenDialog
import com.talvelor.setting.global.dialog.PasswordTypeDialog
import com.talvelor.setting.security.FindPasswordTypeActivity
import com.talvelor.setting.security.dialog.SetRecoveryEmailSuccessDialog
import com.talvelor.setting.security.dialog.ShowForgetErrorTimesDialog
import com.talvelor.setting.settings.adapter.SettingsPasswordRvAdapter
import listeners.OnItemClickListener

class SettingsPasswordActivity :
    BaseActivity<SettingActivitySettingPasswordBinding>(),
    OnItemClickListener<Any?> {

    /**
     * Stays null if the service locator has none; then initCreate adds no rows and every accepted
     * click returns early.
     */
    var lockProvider: LockProvider? = null
    var permissionProvider: PermissionSettingProvider? = null
    /**
     * Set true in initCreate when the face ID row is added, by the device check or the debug flag;
     * onResume compares it with the device check alone and adds or removes that row when the two
     * differ.
     */
    var faceIdEnabled = false
    /**
     * Lets onResume skip its resync on the first call, which follows initCreate with the list just
     * built; every onResume sets it false at the end.
     */
    var isFirstResume = true

    @JvmField
    var settingsAdapter: SettingsPasswordRvAdapter? = null
    @JvmField
    var faceIdOpenDialog: FaceIdOpenDialog? = null
    /**
     * Uptime of the last accepted click, for the 500 ms debounce in onItemClick; ignored clicks do
     * not move it.
     */
    var lastClickTime: Long = 0L
    /**
     * The highlight scheduled by highlightPosition; any item click stops and clears it.
     */
    var pendingPressRunnable: SettingActivity.PressFeedbackRunnable? = null
    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.applyTopPadding(mViewBinding.dividerView)
        NavBarUtils.applyBottomPadding(mViewBinding.backButton)
        lockProvider = ServiceLocator.get(LockProvider::class.java)
        // The nullable cast passes null through; a provider of another type would throw
        // ClassCastException here.
        permissionProvider = ServiceLocator.getPermissionProvider() as PermissionSettingProvider?

        mViewBinding.passwordList.layoutManager = LinearLayoutManager(this)
        mViewBinding.passwordList.addItemDecoration(SettingItemDecoration(LocaleHelper.isRtl()))
        settingsAdapter = SettingsPasswordRvAdapter(this, this)
        // View type keys used by the SettingItem rows below: 0, 2, 3, 7 and 10 share the plain
        // item layout, 1 gets the title layout and 5 the top-tip layout.
        settingsAdapter?.apply {
            registerItemType(0, SettingItemSettingsBinding::class.java)
            registerItemType(1, SettingItemSettingsTitleBinding::class.java)
            registerItemType(2, SettingItemSettingsBinding::class.java)
            registerItemType(3, SettingItemSettingsBinding::class.java)
            registerItemType(7, SettingItemSettingsBinding::class.java)
            registerItemType(5, SettingItemSettingsTopTipBinding::class.java)
            registerItemType(10, SettingItemSettingsBinding::class.java)//新的忘记密码问题选项设置
        }
        val settingItems = ArrayList<SettingItem>()
        // Default highlight target; the extra_faq_guide_type switch below keeps it only for 103
        // and replaces it otherwise.
        var targetItemId = R.id.reset_password
        //密码设置
        lockProvider?.let { lockProvider ->
            //是否支持指纹
            val supportFingerprint = lockProvider.isSupportFingerprint(this)
            // A null store makes this comparison true, so the tip row shows unless the flag is
            // stored as true.
            if (!supportFingerprint && ProtoFactory.store
                    ?.decodeBool("setting_tip_fingerprint", false) != true
            ) {
                //如果不支持指纹, 则显示提示
                settingItems.add(SettingItem(5, 0, 0, null))
            }
            settingItems.add(
                SettingItem(
                    1,
                    R.string.settings_password_title,
                    0,
                    null
                )
            )

            //如果该设备支持指纹解锁, 则显示指纹条目
            if (supportFingerprint && permissionProvider != null) {
                // The null check above reads the field, so the !! below asserts it is still
                // non-null.
                val permissionSettingProvider = permissionProvider

                //指纹是否可用
                val fingerprintIsEnable = permissionSettingProvider!!.userCanUseFingerprint(this)
                //指纹解锁描述信息

                var summary: String? = null
                // The tip summary needs both the stored flag and face ID being enabled; otherwise
                // the fingerprint row has no summary.
                if (ProtoFactory.store?.decodeBool("setting_show_finger_tip", false) == true) {
                    if (lockProvider.isEnableFaceId(this)) {
                        summary = getString(R.string.setting_finger_tip)
                    }
                }
                settingItems.add(
                    SettingItem(
                        summary,
                        7,
                        R.string.finger_print,
                        R.id.fingerprint_check_layout,
                        fingerprintIsEnable
                    )
                )
            }
            //加锁类型
            val unLockType = lockProvider.unLockType()

            // Types 1 and 2 format the same summary string with "4" and "6"; any other unlock type
            // gets a fixed string.
            val summary = when (unLockType) {
                1 -> getString(R.string.setting_lock_service_password_summary, "4")
                2 -> getString(R.string.setting_lock_service_password_summary, "6")
                else -> getString(R.string.String6951)
            }
            settingItems.add(
                SettingItem(
                    2, R.string.settings_password_title,
                    R.id.change_password, summary
                )
            )

            //满足设备条件且支持弱生物识别, 或开启了调试入口时, 才显示脸部识别条目
            if ((DeviceQuirks.needsWorkaround() && BiometricManager.from(this)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) ||
                ProtoFactory.store?.decodeBool("debug_show_face_id_enter", false) == true
            ) {
                // The row's checked state comes from the stored is_enable_face_id flag, false when
                // the key is missing or the store is null.
                settingItems.add(
                    SettingItem(
                        null,
                        3,
                        R.string.settings_face_id_title,
                        R.id.face_id,
                        ProtoFactory.store
                            ?.decodeBool("is_enable_face_id", false) == true
                    )
                )
                LockReporter.sendEvent("faceid", "set_faceid_show")
                faceIdEnabled = true
            }
            settingItems.add(
                SettingItem(
                    0,
                    R.string.recovery_setting_password_title,
                    R.id.reset_password,
                    null
                )
            )
            settingItems.add(
                SettingItem(
                    1,
                    R.string.recovery_methods,
                    0,
                    null
                )
            )
            // The answer is read first and the email only when the answer is null or empty; either
            // one being set marks recovery as configured.
            val securityAnswer = ProtoFactory.getString("setting_security_answer")
            var hasRecoveryMethods = false
            if (!securityAnswer.isNullOrEmpty()) {
                hasRecoveryMethods = true
            } else {
                val emailAddress = ProtoFactory.getString("setting_email_address")
                if (!emailAddress.isNullOrEmpty()) {
                    hasRecoveryMethods = true
                }
            }

            // Type 10 marks the row as configured and 0 as not; onItemClick turns this into the y
            // or n suffix of its event.
            settingItems.add(
                SettingItem(
                    if (hasRecoveryMethods) 10 else 0,
                    R.string.recovery_methods_title,
                    R.id.findPasswordWayLayout,
                    null
                )
            )
            if (hasRecoveryMethods) {
                // Shown only once a recovery method exists; the summary is the stored count as
                // text, 3 when unset.
                settingItems.add(
                    SettingItem(
                        2,
                        R.string.forgot_password_error_times,
                        R.id.show_forgot_password_error_times_layout,
                        ProtoFactory.getInt("show_forgot_password_error_times", 3)
                            .toString()
                    )
                )
                LockReporter.sendEvent(
                    "recovery_set",
                    "forgot_trigger_show"
                )
            }
        }
        // The adapter was created earlier in this method, so the !! holds; with no lock provider
        // the list is empty.
        settingsAdapter!!.refreshAllData(settingItems)

        mViewBinding.passwordList.adapter = settingsAdapter
        // Maps the guide extra to a row id: 101 to change password, 102 to fingerprint, 103 keeps
        // reset password, and anything else, including a missing extra, to 0.
        when (intent.getIntExtra("extra_faq_guide_type", 0)) {
            101 -> targetItemId = R.id.change_password

            102 -> targetItemId = R.id.fingerprint_check_layout
            103 -> Unit
            else -> {
                targetItemId = 0
            }
        }
        settingsAdapter?.let { adapter ->
            val itemSource = adapter.baseList ?: return@let
            // With target 0 the first match is a title or tip row, both created with id 0, and one
            // of them sits at index 0, so no highlight follows.
            val position = itemSource.indexOfFirst { (it as SettingItem).id == targetItemId }

            // Rejects -1 for a missing row as well as index 0; the 500 ms delay gives the list
            // time to lay out so the row's view can be found.
            if (position > 0) {
                mViewBinding.passwordList.postDelayed({
                    highlightPosition(position)
                }, 500L)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.backButton.setOnClickListener(FinishClickListener(this, 0))
        // observe(this, ...) ties each subscription to this activity's lifecycle, so none of them
        // is unregistered by hand.
        LiveEventBus.get("fingerprint_set_success", Int::class.javaObjectType)
            .observe(this, PasswordResetObserver(this))
        LiveEventBus.get("changePasswordType", Any::class.java)
            .observe(this, ActivityLiveDataObserver(this, 1))

        LiveEventBus.get("recovery_methods_changed", Any::class.java)
            .observe(this, ScanRecoveryObserver(this, 1))
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    // Briefly shows the pressed state on the item at the given position
    private fun highlightPosition(position: Int) {
        // Returns quietly when the list has no layout manager or the row has no view, for example
        // when it is scrolled off screen.
        val lm = mViewBinding.passwordList.layoutManager ?: return
        val view = lm.findViewByPosition(position) ?: return
        val r = SettingActivity.PressFeedbackRunnable(view)
        // Kept so onItemClick can cancel it before it finishes.
        pendingPressRunnable = r
        view.post(r)
    }

    override fun onItemClick(view: View, itemData: Any?, position: Int) {
        val settingItem = itemData as SettingItem?
        pendingPressRunnable?.apply {
            // Runs before the debounce, so even an ignored click stops the highlight: it resets
            // the blink count, removes the posted callback, drops any pressed state and clears the
            // view reference.
            blinkCount = 0
            this.viewRef.get()?.let { host ->
                host.removeCallbacks(this)
                if (host.isPressed) host.isPressed = false
                this.viewRef.clear()
            }
        }
        pendingPressRunnable = null
        val now = SystemClock.uptimeMillis()
        // Example: clicks at 1000 and 1300 ms are 300 apart, so the second returns; a third at
        // 1600 is 600 after the last accepted one and goes through.
        if (now - lastClickTime < 500L) {
            return
        }
        lastClickTime = now
        val lockProviderLocal = lockProvider ?: return
        // A null item does nothing, but only after it has already counted as an accepted click.
        if (settingItem == null) return
        when (settingItem.id) {
            R.id.change_password -> {
                LockReporter.sendEvent(
                    "change_password_set",
                    "set_password_type"
                )
                val unLockType = lockProviderLocal.unLockType()
                // The dialog gets the current unlock type, the same value that chose this row's
                // summary in initCreate.
                PasswordTypeDialog(this, unLockType).show()
            }

            R.id.face_id -> {
                // Clears a first-use flag on the first tap and redraws the row; a missing key or
                // null store counts as not yet cleared.
                if (ProtoFactory.store?.decodeBool("setting_new_face_id", true) != false) {
                    ProtoFactory.store
                        ?.encode("setting_new_face_id", false)
                    settingsAdapter?.notifyItemChanged(position)
                }
                LockReporter.sendEvent("faceid", "set_faceid")
                // Turning on goes through FaceIdOpenDialog, kept in the field so onResume can
                // dismiss it if face ID support disappears.
                if (!settingItem.checked) {
                    val toggle = FaceIdToggleCallback(position, settingItem, this)
                    faceIdOpenDialog = FaceIdOpenDialog(this) { enabled -> toggle.invoke(enabled) }
                    faceIdOpenDialog?.show()
                    LockReporter.sendEvent(
                        "faceid",
                        "ask_faceid_show"
                    )
                } else {
                    // The close dialog shows once: its flag is written false right after showing,
                    // and later taps that turn face ID off call disableFaceId directly.
                    if (ProtoFactory.store
                            ?.decodeBool("setting_show_face_id_close_dialog", true) != false
                    ) {
                        val faceIdCloseDialog = FaceIdCloseDialog(this)
                        faceIdCloseDialog.setOnDismissListener(SettingDismissListener(position,
                            settingItem,
                            this))
                        faceIdCloseDialog.show()
                        ProtoFactory.store
                            ?.encode("setting_show_face_id_close_dialog", false)
                        LockReporter.sendEvent(
                            "faceid",
                            "work_faceid_show"
                        )
                    } else {
                        disableFaceId(settingItem, position)
                    }
                }
            }

            R.id.fingerprint_check_layout -> {
                val permissionSettingProvider = permissionProvider ?: return
                // Same one-time flag handling as the face ID row, under its own key.
                if (ProtoFactory.store?.decodeBool("setting_hot_fingerprint_unlock", true) != false) {
                    ProtoFactory.store
                        ?.encode("setting_hot_fingerprint_unlock", false)
                    settingsAdapter?.notifyItemChanged(position)
                }
                //指纹可用
                if (permissionSettingProvider.fingerPrintIsEnable(this)) {
                    //点击前是否勾选, 如果勾选的状态下点击了, 则显示脸部识别提示信息
                    val oldChecked = settingItem.checked
                    settingItem.checked = !oldChecked
                    // Example: unchecking fingerprint while face ID is enabled sets the tip
                    // summary and stores its flag true; checking it, or unchecking with face ID
                    // off, clears both.
                    if (oldChecked && lockProviderLocal.isEnableFaceId(this)) {
                        settingItem.summary = ResourceUtil.getStringRes(R.string.setting_finger_tip)
                        ProtoFactory.store
                            ?.encode("setting_show_finger_tip", true)
                    } else {
                        settingItem.summary = null
                        ProtoFactory.store
                            ?.encode("setting_show_finger_tip", false)
                    }
                    //通知其他需要知道指纹解锁状态的页面
                    LiveEventBus.get<Int>("fingerprintEnable").post(1)
                    // Runs after checked is flipped, so the provider gets the new state.
                    lockProviderLocal.setFingerprintUnlock(settingItem.checked)
                    settingsAdapter?.notifyItemChanged(position)
                    // The suffix follows the new state, so turning fingerprint on reports
                    // fingerunlock_click_on.
                    LockReporter.sendEvent(
                        "fingerprint_unlock_set",
                        "fingerunlock_click" + if (settingItem.checked) "_on" else "_off"
                    )
                } else {
                    //显示申请指纹解锁引导弹窗
                    permissionSettingProvider.showApplyFingerDialog(this)
                }
            }

            R.id.reset_password -> {
                lockProviderLocal.changePassword(this, false, false)
            }

            R.id.findPasswordWayLayout -> {
                // Reports y when the row was built as type 10, meaning an answer or email was
                // stored when the list was built.
                LockReporter.sendEvent(
                    "recovery_set",
                    "recovery_set_click_" + if (settingItem.type == 10) "y" else "n"
                )
                startActivity(Intent(this, FindPasswordTypeActivity::class.java))
            }

            R.id.show_forgot_password_error_times_layout -> {
                val dialog = ShowForgetErrorTimesDialog(
                    this
                )
                // The dialog gets a listener built around this activity before it is shown.
                dialog.listener = ItemClickDispatcher(this)
                dialog.show()
                LockReporter.sendEvent(
                    "recovery_set",
                    "forgot_trigger_click"
                )
            }

            else -> Unit
        }
    }

    /**
     * Flips the row's checked state rather than setting it false, stores face ID as disabled and
     * redraws the row; if the fingerprint tip flag is set, it also clears the tip on the first
     * fingerprint row and the flag, ending the loop at that row, and otherwise leaves the
     * fingerprint row alone.
     */
    fun disableFaceId(settingItem: SettingItem, position: Int) {
        settingItem.checked = !settingItem.checked
        ProtoFactory.store
            ?.encode("is_enable_face_id", false)
        settingsAdapter?.notifyItemChanged(position)
        ToastUtils.showRes(R.string.face_id_closed)
        if (ProtoFactory.store?.decodeBool("setting_show_finger_tip", false) == true) {
            val arrayList = settingsAdapter?.baseList ?: return
            for (i2 in arrayList.indices) {
                val settingItem2 = arrayList.get(i2) as SettingItem
                if (settingItem2.id == R.id.fingerprint_check_layout) {
                    settingItem2.summary = null
                    ProtoFactory.store
                        ?.encode("setting_show_finger_tip", false)
                    settingsAdapter?.notifyItemChanged(i2)
                    break
                }
            }
        }
        LockReporter.sendEvent("faceid", "set_faceid_off")
    }

    /**
     * The email extra is checked first, so when both extras are true only the success sheet shows.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("extra_first_set_email", false) == true) {
            val dialog = SetRecoveryEmailSuccessDialog(this)
            dialog.show()
        } else if (intent?.getBooleanExtra("extra_set_recovery_password_success", false) == true) {
            DialogHelper.showPasswordErrorDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume follows initCreate, which already built the rows, so only later resumes
        // resync.
        if (!isFirstResume) {
            // Uses the device check alone, without the debug flag that initCreate also accepts.
            val faceIdNowSupported = DeviceQuirks.needsWorkaround() &&
                    BiometricManager.from(this)
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
            if (faceIdNowSupported != faceIdEnabled) {
                faceIdEnabled = faceIdNowSupported
                // A FaceIdOpenDialog still showing is dismissed once support is lost.
                if (!faceIdNowSupported && faceIdOpenDialog != null && faceIdOpenDialog!!.isShowing) {
                    faceIdOpenDialog!!.dismiss()
                }
                //更新界面
                settingsAdapter?.let {
                    val arrayList = it.baseList ?: return@let
                    if (faceIdNowSupported) {
                        // The new row is inserted at the reset-password row's index, which pushes
                        // that row down so face ID sits just above it, as in initCreate.
                        var i2 = -1
                        for (i in arrayList.indices) {
                            val settingItem = arrayList.get(i) as SettingItem
                            if (settingItem.id == R.id.reset_password) {
                                i2 = i
                                break
                            }
                        }
                        val item = SettingItem(
                            null,
                            3,
                            R.string.settings_face_id_title,
                            R.id.face_id,
                            ProtoFactory.store
                                ?.decodeBool("is_enable_face_id", false) == true
                        )
                        arrayList.add(i2, item)
                        it.notifyDataSetChanged()
                    } else {
                        // Finds the face ID row by id and hands its index to the adapter for
                        // removal.
                        var i3 = -1
                        for (i4 in arrayList.indices) {
                            val settingItem2 = arrayList.get(i4) as SettingItem
                            if (settingItem2.id == R.id.face_id) {
                                i3 = i4
                                break
                            }
                        }
                        it.deletedItem(i3)
                    }
                }
            }
            // Runs on every later resume where fingerprint is supported, whether or not face ID
            // support changed.
            lockProvider?.let { lockProvider ->
                if (lockProvider.isSupportFingerprint(this)) {
                    val enabled = permissionProvider?.userCanUseFingerprint(this) == true
                    syncFingerprintItem(enabled, faceIdNowSupported)
                }
            }
        }
        isFirstResume = false
    }

    /**
     * Sets the first fingerprint row's checked state to enabled, pushes that state to the lock
     * provider, redraws the row and returns; a missing adapter list or row leaves everything
     * unchanged.
     */
    fun syncFingerprintItem(enabled: Boolean, faceIdEnabled: Boolean?) {
        val arrayList = settingsAdapter?.baseList ?: return
        for (i in arrayList.indices) {
            val settingItem = arrayList.get(i) as SettingItem
            if (settingItem.id == R.id.fingerprint_check_layout) {
                settingItem.checked = enabled
                // When enabled, the tip is cleared, fingerprintEnable is posted and the event is
                // sent; because checked now equals enabled, the suffix here is always _on.
                if (enabled) {
                    settingItem.summary = null
                    ProtoFactory.store
                        ?.encode("setting_show_finger_tip", false)
                    LiveEventBus.get<Int>("fingerprintEnable").post(1)
                    LockReporter.sendEvent(
                        "fingerprint_unlock_set",
                        "fingerunlock_click" + if (settingItem.checked) "_on" else "_off"
                    )
                } else if (faceIdEnabled == false &&
                    ProtoFactory.store?.decodeBool("setting_show_finger_tip", false) == true
                ) {
                    // Reached only with enabled false: the tip is cleared when faceIdEnabled is
                    // exactly false and the flag is set, while true or null keeps it, so disabling
                    // fingerprint with face ID supported leaves the summary as it was.
                    settingItem.summary = null
                    ProtoFactory.store?.encode("setting_show_finger_tip", false)
                }
                // Runs after both branches, so the provider gets the row's new state either way.
                lockProvider?.setFingerprintUnlock(settingItem.checked)
                if (AppLogger.initialized) {
                }
                settingsAdapter?.notifyItemChanged(i)
                return
            }
        }
    }

    companion object {
        /** Read by the list's click helpers (app.lock.settings) before they act on the screen. */
        const val DEFAULT_FLAG = 0
    }
}
