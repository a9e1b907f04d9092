package com.talvelor.gallery.vault

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import app.adconfig.AdConfig
import app.background.AdminHelper
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.analytics2.LockReporter
import ads2.AdListener2
import ads2.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.ApplyFileDialog
import com.talvelor.bases.component.dialog.StoragePermissionRefuseDialog
import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog
import com.talvelor.bases.router.provider.SettingProvider
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityHomeBinding
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import com.talvelor.gallery.recycle.RecycleBinActivity
import com.talvelor.gallery.vault.vm.GalleryHomeViewModel
import app.storage.AndroidVersionUtils
import app.intent.IntentActions
import app.views.WeakHandler
import listeners.DebounceClickListener
import app.locale.LocaleHelper
import app.log.AppLogger
import mediascan.RestoreTask
import app.m3u8.AppRouter
import app.util.ProtoFactory
import router.Router
import app.ActivityStackManager
import app.download4.DownloadTaskHelper as PrivateStorage
import app.util4.ResourceUtil
import app.compare.DataCompareScheduler
import app.toast.ToastUtils
import app.util6.PermissionUtils
import callbacks.CamouflageResultHandler
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import java.io.File

/**
 * Implements AdListener2 so that onResume can pass this activity to AdManager.showBannerAd as the
 * receiver of the banner callbacks.
 */
class GalleryHomeActivity : ViewModelActivity<GalleryActivityHomeBinding, GalleryHomeViewModel>(),
    AdListener2 {

    private var todoType = 0
    /**
     * Non-null while the guide overlay is built or attached; the code checks getParent() to tell
     * whether it is on screen.
     */
    private var mGuideImportView: View? = null


    /**
     * Set whenever a tap leaves for another screen; the next onResume reports vault show 3 and
     * clears it.
     */
    private var jumpOut: Boolean = false

    private var mStoragePermissionDialog: StoragePermissionRefuseDialog? = null
    private var mWhyNeedPermissionDialog: WhyNeedPermissionDialog? = null
    private var mApplyFileDialog: ApplyFileDialog? = null

    /**
     * Set to null once permission is detected and in onDestroy, which stops the 200 ms polling
     * because the safe calls then post nothing.
     */
    private var mHomeHandler: WeakHandler<GalleryHomeActivity>? = null
    private var mSettingProvider: SettingProvider? = null

    /**
     * True once restoreBackData has started in this instance; it suppresses the anti-lost dialog
     * and lets onResume replay instead of restoring again.
     */
    private var mRestoreDate = false
    /**
     * First taken from the hidden-folder check when permission is missing, then from the counts;
     * it decides whether textFour shows while device admin is inactive.
     */
    private var mHasPrivateFile = false
    /**
     * True only between showing the uninstall-protect dialog and the next device-manager event, so
     * that only changes started from this dialog produce a toast.
     */
    private var mIsShowedUninstallProtectDialog = false
    /**
     * Makes the first onResume pass false as the banner's second argument; later resumes pass true
     * only if frameFirst already holds a child.
     */
    private var mFirstResume = true
    /**
     * Cleared on the first pause or when all counts are empty, so the anti-lost dialog from the
     * count observer is offered only during the first visible session.
     */
    private var mFirstEnter = true
    /**
     * Set when permission is missing but a stored flag says it was granted before; cancelling a
     * permission dialog or denying with a rationale then finishes the activity.
     */
    var mForceRequestPermission = false
    /**
     * Marks that a permission request was shown in this instance, so a later grant reports vault
     * show 1, once per stored first_get_vault_permission flag.
     */
    private var mHasShownPermission = false
    /**
     * Restored from savedInstanceState under HAS_CLICK_IMPORT_GUIDE and set when the guide's OK
     * button is tapped; it stops come_from 1 from showing the guide again.
     */
    private var mHasClickImport = false
    private var needToDoAfterRestore = false
    /**
     * Cached device-admin state; checkGotDeviceAdmin rewrites textFour only when this value
     * changes or on the first call.
     */
    private var isGoitDeviceAdmin = false
    /**
     * Permission poller run by the weak handler. On a grant it reports an event that depends on
     * the Android version, stops the handler and relaunches this activity with NEED_RESTORE_DATA.
     * Otherwise it re-posts itself after 200 ms. If the weak reference is gone, the grant branch
     * does nothing and no new message is posted.
     */
    private val mListener: (Message, GalleryHomeActivity?) -> Unit = { msg, context ->
        when (msg.what) {
            MESSAGE_CHECK_GOT_FILE_PERMISSION -> {
                if ((PermissionUtils.hasStoragePermission())) {
                    if (context != null) {
                        if (AndroidVersionUtils.isAndroid11OrLater()) {
                            LockReporter.sendEvent("allfiles_pass", "manage_ok")
                        } else {
                            LockReporter.sendEvent("storage_pass", "storage_ok")
                        }
                        // The handler is cleared before the launch, so no poll that is still
                        // queued can start a second launch.
                        mHomeHandler?.removeCallbacksAndMessages(null)
                        mHomeHandler = null
                        context.startActivity(
                            Intent(
                                context,
                                GalleryHomeActivity::class.java
                            ).apply {
                                putExtra(NEED_RESTORE_DATA, true)
                            }
                        )
                    }
                } else {
                    // Polling keeps going until permission appears or the handler is nulled in
                    // onDestroy.
                    mHomeHandler?.sendEmptyMessageDelayed(MESSAGE_CHECK_GOT_FILE_PERMISSION, 200)
                }
            }
        }
    }

    /**
     * The handler is created before anything that can post to it. Without permission, a request is
     * forced only when a stored flag shows permission was granted before; otherwise the user
     * starts it by tapping. With permission, handlePermission(0) refreshes the counts or starts
     * the restore.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        LockReporter.reportVaultShow(2)
        mHomeHandler = WeakHandler(this, mListener)
        mSettingProvider = AppRouter.settingProvider
        val comeFrom = intent?.getIntExtra("come_from", 0)
        val hasGotPermission = PermissionUtils.hasStoragePermission()
        if (!hasGotPermission) {
            // Checked only when permission is missing, so the uninstall prompt can still reflect
            // existing private files before any counts load.
            mHasPrivateFile = checkHasHideFolder()
            val hasPermission =
                ProtoFactory.store?.decodeBool("gallery_has_got_permission", false) ?: false
            if (hasPermission) {
                mForceRequestPermission = true
                handlePermission(0)
            }
        } else {
            handlePermission(0)
        }
        if (savedInstanceState != null) {
            mHasClickImport =
                savedInstanceState.getBoolean(HAS_CLICK_IMPORT_GUIDE, false)
        }
        // A come_from extra of 1 shows the guide unless OK was already tapped; otherwise the guide
        // shows only without permission and while the stored guide flag is true. Posting runs it
        // after layout, so iconFour's screen position is measured.
        if (comeFrom == 1 && !mHasClickImport) {
            mViewBinding.root.post { showImportGuide() }
        } else if (!hasGotPermission) {
            val needShowGuide =
                ProtoFactory.store?.decodeBool("need_show_gallery_home_guide", true)
                    ?: true
            if (needShowGuide) {
                mViewBinding.root.post { showImportGuide() }
            }
        }

        // Each creation records the home-guide time and clears the need_show_home_vault_guide
        // flag.
        ProtoFactory.putLong(
            System.currentTimeMillis(),
            "last_home_vault_guide_time"
        )
        ProtoFactory.store?.encode("need_show_home_vault_guide", false)
        // The default isFirst of true forces textFour's text and visibility to be set even when
        // the state has not changed.
        checkGotDeviceAdmin()
        val needShowRedPoint =
            ProtoFactory.store?.decodeBool(
                "is_new_gallery_audio",
                false
            ) ?: false
        // The new-audio flag shows iconOne with the RTL or LTR drawable; tapping frameFourth
        // clears the flag and hides the icon.
        if (needShowRedPoint) {
            mViewBinding.iconOne.visibility = View.VISIBLE
            if (LocaleHelper.isRtl()) {
                mViewBinding.iconOne.setImageResource(R.drawable.icon_audios_rtl)
            } else {
                mViewBinding.iconOne.setImageResource(R.drawable.icon_audios)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each bus observer is bound to this activity's lifecycle and hands the activity to a
        // static companion helper.
        LiveEventBus.get("eventDeviceManager", Boolean::class.java)
            .observe(this, { hasPermission: Boolean? -> onDeviceManagerChanged(this, hasPermission) })
        LiveEventBus.get("restore_file", String::class.java)
            .observe(this, { p2: String? -> onRestoreFileEvent(this, p2) })
        LiveEventBus.get("refresh", String::class.java)
            .observe(this, { p2: String? -> onRefreshEvent(this, p2) })
        // The array needs at least five entries, and the !! throws on null. Index 0 fills the
        // first slot of the total text, the sum of 1 to 3 fills the second, and indices 1, 2, 3
        // and 4 go to textThree, textSix, textOne and textFive. For example [7,10,5,0,2] gives a
        // total of 15, which takes the non-empty branch.
        mViewModel.selectedIds.observe(this, { array: Array<Int>? ->
            mViewBinding.textTwo.text = ResourceUtil.getFormattedString(
                R.string.vault_home_total_files,
                array!![0].toString(),
                (array!![1] + array!![2] + array!![3]).toString()
            )

            mViewBinding.textThree.text = array!![1].toString()
            mViewBinding.textSix.text = array!![2].toString()
            mViewBinding.textOne.text = array!![3].toString()
            mViewBinding.textFive.text = array!![4].toString()
            // When there are no files, textFour stays visible only while device admin is active,
            // since an empty vault needs no enable prompt.
            if (array!![1] + array!![2] + array!![3] <= 0) {
                mFirstEnter = false
                if (isGoitDeviceAdmin) {
                    mViewBinding.textFour.visibility = View.VISIBLE
                } else {
                    mViewBinding.textFour.visibility = View.GONE
                }
                mHasPrivateFile = false
            } else {
                mViewBinding.textFour.visibility = View.VISIBLE
                mHasPrivateFile = true
                // The anti-lost dialog needs no guide present, no restore started in this
                // instance, the first session still running and the stored show_anti_lost_dialog
                // flag.
                if (mGuideImportView == null && !mRestoreDate && mFirstEnter) {
                    val hasPermission =
                        ProtoFactory.store?.decodeBool("show_anti_lost_dialog", false)
                            ?: false
                    if (hasPermission) {
                        showUninstallProtectDialog()
                    }
                }
            }
        })
    }

    /**
     * All nine views share one debounced listener, so a quick second tap on any of them is
     * filtered together with the first.
     */
    override fun initListener() {
        mViewBinding.contentLayout.setOnClickListener(mClickListener)

        mViewBinding.frameThird.setOnClickListener(mClickListener)

        mViewBinding.frameFourth.setOnClickListener(mClickListener)

        mViewBinding.frameSecond.setOnClickListener(mClickListener)

        mViewBinding.bottomLayout.setOnClickListener(mClickListener)

        mViewBinding.iconTwo.setOnClickListener(mClickListener)

        mViewBinding.iconFour.setOnClickListener(mClickListener)

        mViewBinding.iconThree.setOnClickListener(mClickListener)

        mViewBinding.textFour.setOnClickListener(mClickListener)
    }

    /**
     * With permission, this starts comparison work if it is idle and the first medium load is
     * finished. If a permission dialog was still showing, the user is returning from granting: the
     * dialog is dismissed and handlePermission replays the tap. Otherwise it replays when a
     * restore has run or is running, or it starts the restore. Without permission it only drops
     * the pending tap.
     */
    override fun onResume() {
        super.onResume()
        val hasPermission = PermissionUtils.hasStoragePermission()
        if (hasPermission) {
            if (!DataCompareScheduler.running) {
                val isFirstLoadMedium =
                    ProtoFactory.store?.decodeBool("is_first_load_medium", true) ?: true
                if (!isFirstLoadMedium) {
                    DataCompareScheduler.enqueueCompareWork()
                }
            }
            // dismissApplyFileDialog returns true only if it closed a permission dialog, which
            // means permission was granted while that dialog was open.
            if (!dismissApplyFileDialog()) {
                val hasGotPermission =
                    ProtoFactory.store?.decodeBool("already_check_restore_data", false) ?: false
                if (mRestoreDate || hasGotPermission) {
                    mSettingProvider?.displayFeedbackSuccessDialog(this, false)
                    // While a restore is pending, onRestoreFileEvent replays the tap instead, so
                    // it is not performed twice.
                    if (!needToDoAfterRestore) {
                        toDoAfterGetPermission()
                    }
                } else {
                    restoreBackData()
                }
            } else {
                handlePermission(0, true)
            }
            // Setting this flag is what later makes initCreate force a permission request if
            // access has since been revoked.
            val hasGotPermission =
                ProtoFactory.store?.decodeBool("gallery_has_got_permission", false) ?: false
            if (!hasGotPermission) {
                ProtoFactory.store?.encode("gallery_has_got_permission", true)
            }
        } else {
            mSettingProvider?.displayFeedbackSuccessDialog(this, false)
            todoType = 0
        }
        if (jumpOut) {
            LockReporter.reportVaultShow(3)
            jumpOut = false
        }
        LockReporter.sendEvent("vault_homepage_new", "vault_show1")
        checkGotDeviceAdmin(false)
        // The placement string names two placements separated by '|'.
        AdManager.showBannerAd(
            this,
            !(mFirstResume || mViewBinding.frameFirst.childCount == 0),
            "VaultHomeBanner|VaultHomeBannerC",
            this
        )
        mFirstResume = false
    }

    override fun onPause() {
        super.onPause()
        mFirstEnter = false
    }

    /**
     * Suppresses the unlock ad while the storage-refuse dialog or the all-files dialog is on
     * screen.
     */
    override fun needShowUnLockAd(): Boolean {
        return mStoragePermissionDialog?.isShowing != true && mApplyFileDialog?.isShowing != true
    }

    fun showImportGuide() {
        if (mGuideImportView?.getParent() != null) return
        mGuideImportView = LayoutInflater.from(this)
            .inflate(R.layout.vault_view_guide_import, mViewBinding.root as ViewGroup, false)
        val guideImportContentOneText =
            mGuideImportView?.findViewById<View>(R.id.tv_guide_import_ok)
        guideImportContentOneText?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                mHasClickImport = true
                if (!PermissionUtils.hasStoragePermission()) {
                    handlePermission(1)
                } else {
                    startImportActivity()
                }
                (mGuideImportView?.getParent() as? ViewGroup)?.removeView(mGuideImportView)
                mGuideImportView = null
                LockReporter.sendEvent("hide_import_new", "hide_guide_ok")
            }
        })
        mGuideImportView?.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                (mGuideImportView?.getParent() as? ViewGroup)?.removeView(mGuideImportView)
                mGuideImportView = null
                LockReporter.sendEvent("hide_import_new", "hide_guide_ok")
            }
        })
        val guideImportContentText =
            mGuideImportView?.findViewById<TextView>(R.id.tv_uninstall)
        // Caps the text width at the screen width minus dimen_80, so the text cannot run wider
        // than the screen less that margin.
        guideImportContentText?.setMaxWidth(
            (ScreenUtils.getAppScreenRealWidth()
                    - ResourceUtil.getDimensionPixelSize(R.dimen.dimen_80))
        )
        val guideImportArrow = mGuideImportView?.findViewById<ImageView>(R.id.iv_guide_arrow)
        val lp = guideImportArrow?.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            val iconFourLocation = IntArray(2)
            mViewBinding.iconFour.getLocationOnScreen(iconFourLocation)
            // The arrow's top margin takes the icon's on-screen y value: an icon at y=600 gives
            // topMargin 600 within the full-window overlay.
            lp.topMargin = iconFourLocation[1]
            guideImportArrow.layoutParams = lp
        }
        val rootView = window?.decorView?.rootView
        if (rootView is ViewGroup) {
            mGuideImportView?.let { rootView.addView(it) }
        }

        ProtoFactory.store?.encode("need_show_gallery_home_guide", false)
        LockReporter.sendEvent("hide_import_new", "hide_guide_show")
    }

    // Re-aligns the guide arrow with the import icon once the banner has changed the layout.
    fun alignGuideImportMargin() {
        // Does nothing unless the guide is attached, because only then is the arrow's position
        // visible.
        val guideImportArrow = mGuideImportView?.findViewById<View>(R.id.iv_guide_arrow)
        val lp = guideImportArrow?.layoutParams

        if (mGuideImportView?.getParent() != null) {
            if (lp is ViewGroup.MarginLayoutParams) {
                val lp = lp as ViewGroup.MarginLayoutParams
                val iconFourLocation = IntArray(2)
                mViewBinding.iconFour.getLocationOnScreen(iconFourLocation)
                lp.topMargin = iconFourLocation[1]
                guideImportArrow.layoutParams = lp
            }
        }
    }

    /**
     * Clears the guide flag, since using import makes the guide pointless, and reports one of two
     * events depending on IntentActions.hasPendingChange.
     */
    private fun startImportActivity() {
        ProtoFactory.store?.encode("need_show_gallery_home_guide", false)
        if (IntentActions.hasPendingChange) {
            LockReporter.reportHideShowNew()
        } else {
            LockReporter.sendEvent("ads_ok_old", "hide_show_old")
        }
        val intent = Intent(this, FileImportBOrCActivity::class.java)
        intent.putExtra("p_file_type", 0)
        intent.putExtra("p_come_from", 3)
        intent.putExtra("p_position", 0)
        startActivity(intent)
    }

    /**
     * Shows the loading dialog and runs RestoreTask on the pool. The dialog is hidden, and a
     * pending tap replayed, when the restore_file bus event reaches onRestoreFileEvent.
     */
    private fun restoreBackData() {
        showLoadingDialog()
        mRestoreDate = true
        ThreadUtils.executeOnPool(4, RestoreTask())
    }

    private fun handlePermission(todoType: Int = 0, toDoNextAfterGetPermission: Boolean = false) {
        if (PermissionUtils.hasStoragePermission()) {
            val hasGotPermission =
                ProtoFactory.store?.decodeBool("already_check_restore_data", false) ?: false
            if (hasGotPermission) {
                ThreadUtils.executeBackground { mViewModel.refreshHomeView(true) }
                if (toDoNextAfterGetPermission) {
                    toDoAfterGetPermission()
                }
            } else {
                needToDoAfterRestore = true
                restoreBackData()
            }
            if (mHasShownPermission) {
                val firstGetVaultPermission =
                    ProtoFactory.store?.decodeBool(
                        "first_get_vault_permission",
                        true
                    ) ?: true
                if (firstGetVaultPermission) {
                    LockReporter.reportVaultShow(1)
                    ProtoFactory.store?.encode("first_get_vault_permission", false)
                }
            }
        } else {
            mHasShownPermission = true
            if (AndroidVersionUtils.isAndroid11OrLater()) {
                LockReporter.sendEvent("allfiles_pass", "manage_show")
                showApplyFileDialog(todoType)
            } else {
                val rejectNum = ProtoFactory.getInt("storage_reject_num", 0)
                // The reject count picks the path: 0 gives the system prompt with storage_show, 1
                // the system prompt with storage_show2, and 2 or more the refuse dialog.
                if (rejectNum < 2) {
                    if (ProtoFactory.getInt("storage_reject_num", 0) == 0) {
                        LockReporter.sendEvent("storage_pass", "storage_show")
                    } else {
                        LockReporter.sendEvent("storage_pass", "storage_show2")
                    }
                    this.todoType = todoType
                    PermissionUtils.requestStoragePermission(this)
                } else {
                    showStoragePermissionDialog(todoType)
                }
            }
            ProtoFactory.store?.encode("first_show_vault_permission", false)
        }
    }

    /**
     * Both ad kinds go into frameFirst, and only the adaptive banner shows the divider. The posted
     * call re-aligns the guide arrow after the banner changes the layout.
     */
    override fun onAdLoadSuccess(ad: BaseAdManager) {
        if (ad is NativeBannerAdController) {
            ad.showAd(this, mViewBinding.frameFirst)
        } else if (ad is BannerAd) {
            mViewBinding.dividerView.visibility = View.VISIBLE
            ad.showAd(this, mViewBinding.frameFirst)
        }
        mViewBinding.root.post {
            alignGuideImportMargin()
        }
    }

    override fun onAdLoadFail() {}


    override fun onAdShow(ad: BaseAdManager) {
        if (ad is NativeBannerAdController) {
            LockReporter.reportNativeBannerShow(5)
        } else {
            LockReporter.reportAdaptiveBannerShow(5)
        }
    }


    /**
     * Records the lock interval and the current uptime on the shared lock state before leaving for
     * the ad. Uptime is used because it does not move when the wall clock is changed.
     */
    override fun onAdClick(ad: BaseAdManager) {
        val lockState = ActivityStackManager.instance.lockLiveData
        val uptimeMillis = SystemClock.uptimeMillis()
        lockState.resumeThreshold = AdConfig.getAdLockInterval()
        lockState.pausedAtMillis = uptimeMillis
        if (ad is NativeBannerAdController) {
            LockReporter.reportNativeBannerClick(5)
        } else {
            LockReporter.reportAdaptiveBannerClick(5)
        }
    }

    override fun onAdClose(ad: BaseAdManager) {}

    override fun onAdImpression(ad: BaseAdManager) {}

    override fun onAdDisable() {}

    override fun onAdLoadSuccess(ad: BaseAdManager, placement: String) {}

    override fun onAdShow(placement: String) {}

    override fun onAdImpression(ad: BaseAdManager, placement: String) {}

    override fun onAdLoadFail(placement: String) {}

    /**
     * Reports whether a "df" entry exists in the private directory; it is used only while storage
     * permission is missing.
     */
    private fun checkHasHideFolder(): Boolean {
        return File(PrivateStorage.getPrivateDir(), "df").exists()
    }

    private fun showApplyFileDialog(todoType: Int = 0) {
        mApplyFileDialog = ApplyFileDialog(this, 0)
        mApplyFileDialog?.listener = object : ApplyFileDialog.ApplyFileCallback {
            override fun onConfirm() {
                this@GalleryHomeActivity.todoType = todoType
                LockReporter.sendEvent("allfiles_pass", "manage_grant_click")
                goToApplyFile()
            }

            override fun onLinkClick() {
                LockReporter.sendEvent("allfiles_pass", "manage_explain")
                showWhyNeedDialog(todoType)
            }

            override fun onCancel() {
                LockReporter.sendEvent("allfiles_pass", "manage_close_click")
                if (mForceRequestPermission) {
                    finish()
                }
            }
        }
        mApplyFileDialog?.setOnCancelListener({
            if (mForceRequestPermission) {
                finish()
            }
        })
        mApplyFileDialog?.show()
    }

    /**
     * Sets skipNextCheck before leaving for the system screen, then starts the 200 ms poll in
     * mListener, which relaunches this screen once access is granted. Nothing happens if the
     * activity is finishing or destroyed.
     */
    private fun goToApplyFile() {
        if (!isFinishing() && !isDestroyed()) {
            ActivityStackManager.instance.lockLiveData.skipNextCheck = true
            PermissionUtils.requestStoragePermission(this)
            mHomeHandler?.sendEmptyMessageDelayed(MESSAGE_CHECK_GOT_FILE_PERMISSION, 200)
        } else {
            if (AppLogger.initialized) {
            }
        }
    }

    private fun showWhyNeedDialog(todoType: Int = 0) {
        if (mWhyNeedPermissionDialog == null) {
            mWhyNeedPermissionDialog = WhyNeedPermissionDialog(this, true)
            mWhyNeedPermissionDialog?.listener = object :
                WhyNeedPermissionDialog.PermissionDialogListener {
                override fun onConfirm() {
                    this@GalleryHomeActivity.todoType = todoType
                    LockReporter.sendEvent("allfiles_pass", "manage_grant_click")
                    goToApplyFile()
                }

                override fun onCancel() {
                    LockReporter.sendEvent("allfiles_pass", "manage_close_click")
                }
            }
        }
        mWhyNeedPermissionDialog?.show()
    }

    private fun showStoragePermissionDialog(todoType: Int = 0) {
        if (mStoragePermissionDialog == null) {
            mStoragePermissionDialog = StoragePermissionRefuseDialog(this, true)
            mStoragePermissionDialog?.callback = object :
                StoragePermissionRefuseDialog.RefuseCallback {
                override fun onConfirm() {
                    this@GalleryHomeActivity.todoType = todoType
                    ActivityStackManager.instance.lockLiveData.skipNextCheck = true
                    mHomeHandler?.sendEmptyMessageDelayed(
                        MESSAGE_CHECK_GOT_FILE_PERMISSION,
                        200
                    )
                }

                override fun onCancel() {
                    if (mForceRequestPermission) {
                        finish()
                    }
                }
            }
            mStoragePermissionDialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                    if (mForceRequestPermission) {
                        finish()
                    }
                }
            })
        }
        mStoragePermissionDialog?.show()
        LockReporter.sendEvent("storage_pass", "storage_show3")
    }

    /**
     * Dismissing the all-files dialog also closes the explanation dialog opened from it. The
     * return value tells onResume whether a permission dialog was open.
     */
    private fun dismissApplyFileDialog(): Boolean {
        return if (mApplyFileDialog?.isShowing == true) {
            mApplyFileDialog?.dismiss()
            mWhyNeedPermissionDialog?.dismiss()
            true
        } else if (mStoragePermissionDialog?.isShowing == true) {
            mStoragePermissionDialog?.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * A denial increments the stored reject count and drops the pending tap. If no rationale
     * should be shown, the refuse dialog opens; otherwise a forced request finishes the activity.
     * A grant starts the restore with a replay pending and closes the refuse dialog. Events use
     * the count from before the increment: a first denial reports storage_deny and stores 1.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            REQUEST_PERMISSION_STORAGE -> {//存储权限
                val rejectNum =
                    ProtoFactory.getInt("storage_reject_num", 0)
                if (grantResults.isEmpty() || grantResults[0] != PermissionChecker.PERMISSION_GRANTED) {
                    if (rejectNum == 0) {
                        LockReporter.sendEvent("storage_pass", "storage_deny")
                    } else {
                        LockReporter.sendEvent("storage_pass", "storage_deny2")
                    }
                    this.todoType = 0
                    ProtoFactory.putInt(
                        rejectNum + 1,
                        "storage_reject_num"
                    )
                    val shouldShowRequestPermissionRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    if (!shouldShowRequestPermissionRationale) {
                        showStoragePermissionDialog(todoType)
                    } else if (mForceRequestPermission) {
                        finish()
                    }
                } else {
                    needToDoAfterRestore = true
                    restoreBackData()
                    if (mStoragePermissionDialog != null && mStoragePermissionDialog?.isShowing == true) {
                        mStoragePermissionDialog?.dismiss()
                    }
                    if (rejectNum == 0) {
                        LockReporter.sendEvent("storage_pass", "storage_show_allow1")
                    } else {
                        LockReporter.sendEvent("storage_pass", "storage_show_allow2")
                    }
                }
            }
        }
    }


    /**
     * Replays the stored tap through performClick, so it goes through mClickListener again,
     * including its permission check. With no stored tap, the import guide is posted if its flag
     * is still set and the activity is alive. The code is always reset to 0, so each tap replays
     * at most once.
     */
    private fun toDoAfterGetPermission() {
        when (todoType) {
            1 -> {
                mViewBinding.iconFour.performClick()
            }

            2 -> {
                mViewBinding.contentLayout.performClick()
            }

            3 -> {
                mViewBinding.frameThird.performClick()
            }

            4 -> {
                mViewBinding.frameFourth.performClick()
            }

            5 -> {
                mViewBinding.frameSecond.performClick()
            }

            6 -> {
                mViewBinding.bottomLayout.performClick()
            }

            else -> {
                val needShowGuide =
                    ProtoFactory.store?.decodeBool("need_show_gallery_home_guide", true) ?: true
                if (needShowGuide) {
                    mViewBinding.iconFour.post {
                        if (!isFinishing() && !isDestroyed()) {
                            showImportGuide()
                        }
                    }
                }
            }
        }
        todoType = 0
    }

    /**
     * setState overrides the live device-admin query. The UI changes only on the first call or
     * when the state differs from the cache. Active admin shows the disable text with the app
     * name. Inactive admin shows the enable text, which is visible only when private files exist.
     */
    private fun checkGotDeviceAdmin(
        isFirst: Boolean = true,
        setState: Boolean? = null
    ) {
        val isGotState = setState ?: AdminHelper.isDeviceAdminActive(this)
        if (isFirst || isGoitDeviceAdmin != isGotState) {
            isGoitDeviceAdmin = isGotState
            if (isGoitDeviceAdmin) {
                val showText = ResourceUtil.getFormattedString(
                    R.string.vault_disable_uninstall_text,
                    ResourceUtil.getStringRes(R.string.common_app_name_with_tm)
                )
                mViewBinding.textFour.text = buildStyledText(showText!!)

                mViewBinding.textFour.visibility = View.VISIBLE
            } else {
                val showText = ResourceUtil.getStringRes(R.string.vault_enable_uninstall_text)
                mViewBinding.textFour.text = buildStyledText(showText!!)

                if (mHasPrivateFile) {
                    mViewBinding.textFour.visibility = View.VISIBLE
                } else {
                    mViewBinding.textFour.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Removes each <b><u>…</u></b> wrapper and colors and underlines its inner text. offset adds
     * up the tag characters removed by earlier matches to map raw positions onto the cleaned text.
     * In "x<b><u>y</u></b>z<b><u>w</u></b>", y spans 1 to 2 and offset becomes 14, so the second
     * match at raw index 17 maps to 3, where w sits in "xyzw".
     */
    private fun buildStyledText(raw: String): SpannableString {
        val regex = Regex("<b><u>(.*?)</u></b>")
        val clean = raw.replace(regex, "$1")
        val spannable = SpannableString(clean)

        var offset = 0
        val matches = regex.findAll(raw)
        for (match in matches) {
            val content = match.groupValues[1]
            val start = match.range.first - offset
            val end = start + content.length

            spannable.setSpan(
                ForegroundColorSpan(ResourceUtil.getColorRes(R.color.vault_home_bottom_deep_text)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                UnderlineSpan(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            offset += match.value.length - content.length
        }

        return spannable
    }

    /**
     * Does nothing if device admin is already active. Setting the shown flag lets
     * onDeviceManagerChanged toast the result. Confirm sets skipNextCheck and requests device
     * admin with 102, the same value as REQUEST_CODE. Dismissing without confirming reports close.
     * Clearing the stored flag keeps the dialog from being offered again.
     */
    private fun showUninstallProtectDialog() {
        if (AdminHelper.isDeviceAdminActive(this)) {
            return
        }
        mIsShowedUninstallProtectDialog = true
        val appName = getString(R.string.common_app_name_with_tm)
        val weName = getString(R.string.vault_lock_we)
        var isOnUninstallProtectEnable = false

        val builder = AppCommonDialog.DialogConfig()
        builder.activity = this
        builder.title = ResourceUtil.getStringRes(R.string.vault_anti_lost_title)
        builder.message = getString(R.string.vault_anti_lost_desc, appName, weName)
        builder.imageResId = R.drawable.vault_icon_uninstall_protect
        builder.useDefaultImageSize = true
        builder.positiveText = ResourceUtil.getStringRes(R.string.vault_anti_lost_enable)
        builder.negativeText = ResourceUtil.getStringRes(R.string.common_cancel)
        builder.dismissOnClick = true
        builder.listener = object : CamouflageResultHandler {
            override fun onResult(view: View, which: Int, confirmed: Boolean) {
                if (!confirmed) return
                isOnUninstallProtectEnable = true
                ActivityStackManager.instance.lockLiveData.skipNextCheck = true
                AdminHelper.requestDeviceAdmin(thisActivity(), 102)
                LockReporter.sendEvent(
                    "prevent_file_lost",
                    "vault_uninstall_back_enable"
                )
            }
        }
        // An empty title is rejected with an exception before the dialog is built.
        if (TextUtils.isEmpty(builder.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        val dialog = AppCommonDialog(this, builder)
        dialog.setCancelable(true)
        dialog.setOnDismissListener {
            if (!isOnUninstallProtectEnable) {
                LockReporter.sendEvent(
                    "prevent_file_lost",
                    "vault_uninstall_back_close"
                )
            }
        }
        dialog.show()
        ProtoFactory.store?.encode("show_anti_lost_dialog", false)
        LockReporter.sendEvent(
            "prevent_file_lost",
            "vault_uninstall_back_show"
        )
    }

    /**
     * Back first closes the guide overlay. Without permission it finishes. With permission, the
     * stored flag set and admin inactive, it shows the uninstall-protect dialog instead of
     * leaving; that dialog clears the flag, so a later back press leaves normally.
     */
    override fun onBackPressed() {
        if (mGuideImportView?.getParent() != null) {
            (mGuideImportView?.getParent() as? ViewGroup)?.removeView(mGuideImportView)
            mGuideImportView = null
            return
        }
        if (!PermissionUtils.hasStoragePermission()) {
            finish()
        } else {
            val shouldShowAntiLostDialog =
                ProtoFactory.store?.decodeBool(
                    "show_anti_lost_dialog",
                    false
                ) ?: false
            if (shouldShowAntiLostDialog && !AdminHelper.isDeviceAdminActive(this)) {
                showUninstallProtectDialog()
                return
            }
        }
        super.onBackPressed()
    }


    /**
     * Clears queued polls before destruction, so mListener cannot relaunch this screen afterwards.
     */
    override fun onDestroy() {
        mHomeHandler?.removeCallbacksAndMessages(null)
        mHomeHandler = null
        super.onDestroy()
    }

    /**
     * Debounced tap router. Every tap that opens another screen sets jumpOut, so the return is
     * reported in onResume. The frames are matched by their R.id values and the other views by
     * their binding ids.
     */
    private val mClickListener = object : DebounceClickListener() {
        override fun mFilterClick(view: View?) {
            // The binding's views carry their own literal ids, so the entries without a named id
            // (all files, import, recycle bin, feedback, uninstall prompt, back) are matched by
            // their views.
            when (view?.id) {
                mViewBinding.contentLayout.id -> {
                    GallerySubActivity.start(this@GalleryHomeActivity, 0)

                    jumpOut = true
                    LockReporter.sendEvent("vault_homepage_new", "allfiles_click")
                }

                mViewBinding.iconFour.id -> {
                    if (!PermissionUtils.hasStoragePermission()) {
                        handlePermission(1)
                    } else {
                        startImportActivity()
                        jumpOut = true
                    }
                    LockReporter.sendEvent("vault_homepage_new", "import_click")
                }

                R.id.frame_second -> {
                    GallerySubActivity.start(this@GalleryHomeActivity, 1)

                    jumpOut = true
                    LockReporter.sendEvent("vault_homepage_new", "photos_click")
                }

                R.id.frame_third -> {
                    GallerySubActivity.start(this@GalleryHomeActivity, 2)

                    jumpOut = true
                    LockReporter.sendEvent("vault_homepage_new", "videos_click")
                }

                // Opening the frameFourth section clears the new-audio flag and hides iconOne, so
                // the marker shows only until the first visit.
                R.id.frame_fourth -> {
                    GallerySubActivity.start(this@GalleryHomeActivity, 32)
                    jumpOut = true
                    val needShowRedPoint =
                        ProtoFactory.store?.decodeBool(
                            "is_new_gallery_audio",
                            false
                        ) ?: false
                    if (needShowRedPoint) {
                        ProtoFactory.store?.encode(
                            "is_new_gallery_audio",
                            false
                        )
                        mViewBinding.iconOne.visibility = View.GONE
                    }
                    LockReporter.sendEvent("vault_homepage_new", "audios_click")
                }

                mViewBinding.bottomLayout.id -> {
                    startActivity(Intent(this@GalleryHomeActivity, RecycleBinActivity::class.java))
                    jumpOut = true
                    LockReporter.sendEvent("vault_homepage_new", "trash_click")
                }

                mViewBinding.iconThree.id -> {
                    AppRouter.openFeedbackPage(2, this@GalleryHomeActivity)
                    jumpOut = true
                    LockReporter.sendEvent("vault_homepage_new", "feedback_click")
                }

                // With admin active, this opens the disable dialog; otherwise it routes to the
                // uninstall-protection page and passes params_from_tip.
                mViewBinding.textFour.id -> {
                    if (isGoitDeviceAdmin) {
                        val provider = AppRouter.settingProvider
                        provider?.showDisableUninstallDialog(
                            this@GalleryHomeActivity,
                            object : CamouflageResultHandler {
                                override fun onResult(view: View, which: Int, confirmed: Boolean) {
                                    // Re-reads the device-admin state the dialog may have changed.
                                    checkGotDeviceAdmin(false)
                                }
                            })
                    } else {
                        val postcard = Router.build("native://uninstallProtectionActivity")
                        postcard.extras.putBoolean("params_from_tip", true)
                        postcard.navigate(this@GalleryHomeActivity)
                    }
                    jumpOut = true
                }
                mViewBinding.iconTwo.id -> {
                    this@GalleryHomeActivity.onBackPressed()
                }
            }
        }
    }

    /**
     * REQUEST_PERMISSION_STORAGE is the code onRequestPermissionsResult handles.
     * MESSAGE_CHECK_GOT_FILE_PERMISSION is the message id mListener handles.
     */
    companion object {
        private const val HAS_CLICK_IMPORT_GUIDE = "has_click_import_guide"
        private const val NEED_RESTORE_DATA = "need_restore_data"
        const val REQUEST_CODE = 102
        const val MESSAGE_CHECK_GOT_FILE_PERMISSION = 200
        const val REQUEST_PERMISSION_STORAGE = 111

        @JvmStatic
        fun onDeviceManagerChanged(activity: GalleryHomeActivity, hasPermission: Boolean?) {
            // Acts only on the first event after the uninstall dialog was shown, then clears the
            // flag, so events from elsewhere show no toast.
            if (activity.mIsShowedUninstallProtectDialog) {
                activity.mIsShowedUninstallProtectDialog = false
                if (hasPermission == true) {
                    ToastUtils.showRes(R.string.vault_lock_uninstall_protect_toast)
                    LockReporter.sendEvent(
                        "prevent_file_lost",
                        "vault_uninstall_back_ok"
                    )
                } else {
                    ToastUtils.showRes(R.string.vault_lock_uninstall_protect_close_toast)
                }
            }
        }

        /**
         * Refreshes the counts, hides the restore loading dialog and replays a tap that was
         * waiting for the restore, clearing the wait flag first so it runs once.
         */
        @JvmStatic
        fun onRestoreFileEvent(activity: GalleryHomeActivity, path: String?) {
            ThreadUtils.executeBackground { activity.mViewModel.refreshHomeView(true) }
            activity.hiddenLoadingDialog()
            if (activity.needToDoAfterRestore) {
                activity.needToDoAfterRestore = false
                activity.toDoAfterGetPermission()
            }
        }

        @JvmStatic
        fun onRefreshEvent(activity: GalleryHomeActivity, action: String?) {
            ThreadUtils.executeBackground { activity.mViewModel.refreshHomeView(true) }
        }

        /** The guide is shown from a posted runnable, after the layout pass. */
        @JvmStatic
        fun showImportGuideDeferred(activity: GalleryHomeActivity) = activity.showImportGuide()
    }


}
