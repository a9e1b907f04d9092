/*
 * Runs the unlock-limits settings screen: a list of four intruder switches read from
 * ProtoFactory.mmkv, a tappable line showing the allowed attempt count, and the flows that turn on
 * intruder selfies through camera permission and pick a Google account for e-mail alerts.
 * initCreate builds the list, initEvent registers three result launchers that onDestroy
 * unregisters, and initListener wires the back and notice taps. Camera permission results arrive
 * in onRequestPermissionsResult, where a permanent denial opens CameraPermissionRefuseDialog;
 * onResume dismisses that dialog once permission is present, and both paths enable the intruder in
 * LockManager and the adapter's selfie switch. The refuse dialog and the awaitingAccountPicker
 * flag together decide needLockBySelf.
 */
package com.talvelor.applock.intruder

import actions.DelayedActivityRunnable
import actions.TimesSettingListener
import ads2.AdManager
import analytics.EventReporter
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.IntruderResultListener
import app.cue.IntruderSwitchListener
import app.collections.ListUtils
import com.talvelor.applock.databinding.LockActivityUnlockLimitsBinding
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter
import com.talvelor.applock.intruder.dialog.IntruderAlertDialog
import com.talvelor.applock.intruder.dialog.IntruderTimesSettingDialog
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.CameraPermissionRefuseDialog
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import dispatch.IntruderAlertAdapterTask
import dispatch.UnlockLimitsAdapterTask
import app.background.MultiActionHandler
import app.util2.CameraPermissionChecker
import app.util2.TextStyles
import listeners.DebounceClickListener
import app.lock2.LockManager
import model.UnlockLimitItem
import androidx.core.app.ActivityCompat as PermissionCompat
import app.util.ProtoFactory
import app.util4.ResourceUtil
import results.ResultActionHandler
import app.adconfig.AdConfig
import app.setting.dialogs.DialogActionRunnable
import app.util6.ThreadUtils

/**
 * 未解锁受限界面
 */
class UnlockLimitsActivity : BaseActivity<LockActivityUnlockLimitsBinding>() {
    /**
     * Created in initCreate and null before it; every later use in this class checks for null or
     * uses a safe call first.
     */
    @JvmField
    var unlockLimitsAdapter: UnlockLimitsRvAdapter? = null
    /**
     * Holds the account name from the last picker result; a non-OK result resets it to an empty
     * string, while the stored preference is written only for a non-empty name.
     */
    var emailAddress: String = ""
    /**
     * Assigned when a permission request comes back denied with no further prompting; while it is
     * showing, needLockBySelf returns false, and onResume dismisses it once camera permission is
     * present.
     */
    @JvmField
    var cameraPermissionDialog: CameraPermissionRefuseDialog? = null
    // 正在等待用户选择 Google 账号，期间不自行上锁
    @Volatile var awaitingAccountPicker = false

    @JvmField
    var intruderAlertDialog: IntruderAlertDialog? = null

    private var accountChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionSettingsLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var lockScreenLauncher: ActivityResultLauncher<Intent>? = null

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        unlockLimitsAdapter = UnlockLimitsRvAdapter(this, IntruderSwitchListener(this))

        // 已开启入侵者自拍但相机权限已丢失时，关闭该开关
        if ((ProtoFactory.mmkv?.a("enable_intruder", false) ?: false)
            && !CameraPermissionChecker.hasCameraPermission(this)
        ) {
            // Done before the list is built, so the first row's checked value below reads the
            // corrected false.
            ProtoFactory.mmkv?.m("enable_intruder", false)
        }

        // Each row pairs an id and a string resource with the current mmkv switch state, which is
        // false when a key is unset or mmkv is null.
        val items = ListUtils.asList(
            UnlockLimitItem(
                2131362748,
                ResourceUtil.getStringRes(2131821239),
                ProtoFactory.mmkv?.a("enable_intruder", false) ?: false
            ),
            UnlockLimitItem(
                2131362808,
                ResourceUtil.getStringRes(2131822132),
                ProtoFactory.mmkv?.a("enable_intruder_voice_alert", false) ?: false
            ),
            UnlockLimitItem(
                2131362791,
                ResourceUtil.getStringRes(2131821830),
                ProtoFactory.mmkv?.a("enable_intruder_sound_alert", false) ?: false
            ),
            UnlockLimitItem(
                2131362784,
                ResourceUtil.getStringRes(2131821759),
                ProtoFactory.mmkv?.a("enable_intruder_send_email", false) ?: false
            )
        )

        mViewBinding.recyclerView.adapter = unlockLimitsAdapter
        unlockLimitsAdapter?.refreshAllData(items)

        // The attempt count comes from intruder_chance, default 3, and is put into the formatted
        // string before the bold tags are styled; a stored 5 yields the text built from "5".
        mViewBinding.textView.text = TextStyles.styleBoldTagsWithOptions(
            this, ResourceUtil.getFormattedString(
                2131820983,
                ProtoFactory.getInt("intruder_chance", 3).toString()
            ), true, 2131165276
        )

        val lockManager = LockManager.getInstance()
        // This runs on every creation of this screen: a non-empty pending intruder detail (askIntruderDetail) is cleared
        // together with "ask_intruder_detail".
        if (!lockManager.askIntruderDetail.isNullOrEmpty()) {
            lockManager.askIntruderDetail = ""
            ProtoFactory.putString("ask_intruder_detail", "")
        }

        // Posted to the root view's queue, so DialogActionRunnable runs after initCreate returns
        // rather than during setup.
        mViewBinding.rootView.post(DialogActionRunnable(this, 7))
    }

    override fun initEvent() {
        super.initEvent()

        // registerForActivityResult has to be called before the activity is STARTED, so the
        // launchers are registered during setup rather than on demand.
        // The picked account ("authAccount") becomes the sender of intruder e-mails; a cancelled
        // picker keeps the old one. The Gmail token step is not part of this build.
        this.accountChooserLauncher = registerForActivityResult(StartForResultContract()) {
            // Cleared first, so the screen may lock itself again whatever the picker returned.
            awaitingAccountPicker = false
            // A cancelled picker and a result without the account-name extra both give an empty
            // string.
            emailAddress = if (it.resultCode == RESULT_OK) it.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) ?: "" else ""
            if (emailAddress.isNotEmpty()) {
                ProtoFactory.putString("intruder_send_email_address", emailAddress)
                unlockLimitsAdapter?.setSendEmail(emailAddress)
            }
            // Runs after the address has been stored and pushed to the adapter.
            MultiActionHandler(this, 6).onActivityResult(it)
        }

        this.permissionSettingsLauncher = registerForActivityResult(StartForResultContract(), IntruderResultListener(this))

        this.lockScreenLauncher = registerForActivityResult(StartForResultContract(), ResultActionHandler(this, 4))
    }

    override fun initListener() {
        super.initListener()

        mViewBinding.imageView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                onBackPressed()
            }
        })

        mViewBinding.textView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                showIntruderRemainingNoticeDialog()
            }
        })
    }

    override fun needLockBySelf(): Boolean {
        // Example: with the refuse dialog showing, or between launching the account picker and
        // receiving its result, this returns false; otherwise it returns true.
        return !(this.cameraPermissionDialog != null && this.cameraPermissionDialog!!.isShowing)
                && !this.awaitingAccountPicker
    }


    override fun onBackPressed() {
        // The ad is requested before the default back handling runs.
        showFullAdIfEnabled()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Each launcher is unregistered before super.onDestroy and may be null if initEvent never
        // ran.
        if (lockScreenLauncher != null) {
            lockScreenLauncher!!.unregister()
        }

        if (permissionSettingsLauncher != null) {
            permissionSettingsLauncher!!.unregister()
        }

        if (accountChooserLauncher != null) {
            accountChooserLauncher!!.unregister()
        }

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 1: 全部授予；2: 被拒绝但仍可再次请求；3: 被拒绝且不再询问
        var resultIntent = 1
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any single denial decides the code; the rationale check looks only at permissions[0],
        // and an empty grantResults leaves the code at 1.
        for (result in grantResults) {
            if (PackageManager.PERMISSION_DENIED == result) {
                // A denial with no rationale to show is read as "don't ask again" (3); otherwise
                // it is 2.
                resultIntent =
                    if (!PermissionCompat.shouldShowRequestPermissionRationale(this, permissions[0])) 3 else 2
                break
            }
        }

        // Code 2 matches no branch, so a plain denial changes nothing here.
        when (resultIntent) {
            1 -> {
                val lockManager = LockManager.getInstance()
                lockManager.setIntruderEnabled(true)
                // markIntruderSet is called only while intruderSet is still false.
                if (!lockManager.intruderSet) {
                    lockManager.markIntruderSet()
                }

                if (unlockLimitsAdapter != null) {
                    unlockLimitsAdapter!!.enableSelfieSwitch()
                }

                showFullAdIfEnabled()
            }

            3 -> {
                // The refusal is recorded in mmkv, and the dialog is kept in
                // cameraPermissionDialog so that needLockBySelf and onResume can find it.
                ProtoFactory.mmkv?.m("cameraPermissionRefuse", true)
                val dialog = CameraPermissionRefuseDialog(this)
                dialog.show()
                cameraPermissionDialog = dialog
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers coming back with permission now granted while the refuse dialog is still up; it
        // repeats the grant branch of onRequestPermissionsResult, then posts
        // DelayedActivityRunnable 500 ms later.
        if (this.cameraPermissionDialog != null && this.cameraPermissionDialog!!.isShowing() && CameraPermissionChecker.hasCameraPermission(
                this
            )
        ) {
            this.cameraPermissionDialog!!.dismiss()
            EventReporter.log("inselfie_camera_ask", "inselfie_dialog_toast")
            val lockManager = LockManager.getInstance()
            lockManager.setIntruderEnabled(true)
            if (!lockManager.intruderSet) {
                lockManager.markIntruderSet()
            }

            if (unlockLimitsAdapter != null) {
                unlockLimitsAdapter!!.enableSelfieSwitch()
            }

            mViewBinding.rootView.postDelayed(DelayedActivityRunnable(this, 2), 500L)
        }
        EventReporter.log("unlock_attempts", "attempts_home_show")
    }

    override fun onStop() {
        super.onStop()
        if (unlockLimitsAdapter != null) {
            // Queued on the pool with 0 whether or not the activity is finishing.
            ThreadUtils.executeOnPool(2, UnlockLimitsAdapterTask(unlockLimitsAdapter!!, 0))
        }


        // Animations are reset only while the activity stays alive, not when it is finishing or
        // destroyed.
        if (!isFinishing && !isDestroyed) {
            if (unlockLimitsAdapter != null) {
                unlockLimitsAdapter!!.resetAnimations()
            }
        }


        if (intruderAlertDialog != null && intruderAlertDialog!!.isShowing) {
            if (intruderAlertDialog!!.adapter != null) {
                ThreadUtils.executeOnPool(2, IntruderAlertAdapterTask(intruderAlertDialog!!.adapter!!, 0))
            }
            // Rebinding the selected row runs IntruderAlertRvAdapter.bindItem, which cancels that
            // row's animation and sets its progress to 1.0; a selectedIndex of -1 means no
            // selection and is skipped.
            if (intruderAlertDialog!!.adapter != null && intruderAlertDialog!!.adapter!!.selectedIndex >= 0) {
                intruderAlertDialog!!.adapter!!.notifyItemChanged(
                    intruderAlertDialog!!.adapter!!.selectedIndex
                )
            }
        }
    }


    fun showFullAdIfEnabled() {
        // Both the global ad flag and the intruder full-ad flag must be on.
        if (AdConfig.isAdAllEnabled() && AdConfig.isIntruderFullAdEnabled()) {
            AdManager.showFullAdIfReady(this@UnlockLimitsActivity, 22)
        }
    }

    /**
     * 提示剩余多少次弹框
     */
    private fun showIntruderRemainingNoticeDialog() {
        val dialog = IntruderTimesSettingDialog(this)
        dialog.listener = TimesSettingListener(this)
        dialog.show()

        EventReporter.log("unlock_attempts", "attempts_notice_click")
    }


    fun chooseSendEmailAccount() {
        try {
            // A stored address is preselected as a com.google account; with none stored, null is
            // passed and no account is preselected.
            val lastAccount: String? = ProtoFactory.getString("intruder_send_email_address")
            val chooseIntent = AccountManager.newChooseAccountIntent(
                if (lastAccount.isNullOrEmpty()) null else Account(lastAccount,
                    "com.google"),
                null,
                arrayOf("com.google", "com.google.android.legacyimap"),
                null,
                null,
                null,
                null
            )
            this.accountChooserLauncher?.launch(chooseIntent)
            // The flag is set after launch, so if launching throws, the catch leaves it false and
            // self-locking stays allowed.
            this.awaitingAccountPicker = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val EMPTY_FLAG = 0
    }
}
