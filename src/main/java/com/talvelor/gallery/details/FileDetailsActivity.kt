/*
 * Shows a swipeable pager of gallery files and runs per-file actions on the page in view: rotate,
 * info, share, open with, unhide, move, delete, trash and restore. The companion's start fills the
 * AudioPlaylist singleton's two lists, and initCreate copies them into the view model, so start
 * must run before the activity is created. mViewModel.pageMode is the index of the current page,
 * and getCurrentItem reads everything through it. A tap that changes files records a pending code
 * and hands the work to a pool runnable. When the "refresh" event arrives, the matching toast is
 * shown and removeCurrentItem drops the page, rebuilds the adapter and finishes the activity once
 * the last file is gone.
 */
package com.talvelor.gallery.details

import runnables.RestoreRunnable
import app.event.FileItem
import app.util6.PermissionUtils
import app.util6.StringUtils
import app.util6.ThreadUtils
import app.util6.DateFormats
import app.util6.NavBarUtils
import app.media2.MediaFileUtils
import app.toast.ToastUtils
import app.share.FileProviderUtils
import app.analytics2.LockReporter
import app.ActivityStackManager
import app.LockStateLiveData
import app.adconfig.AdConfig
import app.util.ProtoFactory
import app.locale.LocaleHelper
import gesture.AudioPlaylist
import filetasks.ActionRunnable
import filetasks.MoveFilesRunnable
import filetasks.ShareFileRunnable
import filetasks.RecycleRunnable
import gallery.bean.ImageBean
import app.ui.callbacks2.FilePageChangeCallback
import observers.ShareListObserver
import adapter.FilePagerAdapter
import ads2.AdListener2
import ads2.AdManager
import callbacks.CamouflageResultHandler
import app.common.ui.CommonDialogs
import app.common.ui.ToastNoticeHolder
import app.ads2.BaseAdManager
import app.ads2.BannerAd
import app.ads2.NativeBannerAdController
import listeners.DebounceClickListener
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityFileDetailsBinding
import com.talvelor.gallery.details.vm.FileDetailsViewModel
import com.talvelor.gallery.vault.MoveToActivity
import com.talvelor.gallery.vault.dialog.DeleteConfirmDialog
import com.talvelor.gallery.vault.dialog.PropertyDialog
import com.talvelor.gallery.vault.dialog.UnHideDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.Observer
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Formatter
import java.util.HashSet
import java.util.Locale

class FileDetailsActivity : ViewModelActivity<GalleryActivityFileDetailsBinding, FileDetailsViewModel>(), AdListener2 {

    /**
     * Built once with the locale current at construction, so the "HH:mm" time text in refreshInfo
     * does not follow a locale change made later.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", LocaleHelper.getCurrentLocale())
    /**
     * One debounced listener serves every action view except imageViewFour, which has its own
     * listener in initListener.
     */
    private val clickListener: DebounceClickListener = object : DebounceClickListener() {
        override fun mFilterClick(view: View) {
            // The views carry the binding's own ids, so each action is matched by its view: the
            // top bar holds back, info and rotate; the bottom column delete, move, share, open
            // with (videos and audio only) and unhide; the recycle-bin bar delete and restore.
            val id = view.id
            if (id == mViewBinding.imageViewOne.id) {
                onBackPressed()
                return
            }
            // Back has already been handled, and every other action needs a current file, so an
            // empty or out-of-range pager ignores the tap.
            if (getCurrentItem() == null) {
                return
            }
            if (id == mViewBinding.imageViewThree.id) {
                LiveEventBus.get("rotate_img", String::class.java).post(
                    getCurrentItem()!!.imageBean.path
                )
                LockReporter.sendEvent("detail", "detail_rotate_click")
            } else if (id == mViewBinding.imageViewTwo.id) {
                // The dialog takes a list, so the single current file is wrapped in a one-element
                // list.
                val propertyDialog = PropertyDialog(thisActivity())
                val currentItem = getCurrentItem()
                val arrayList = ArrayList<ImageBean?>()
                arrayList.add(currentItem)
                propertyDialog.items = arrayList
                propertyDialog.show()
                LockReporter.sendEvent("detail", "detail_info_click")
            } else if (id == mViewBinding.bottomColumnBinding.thirdLayout.id) {
                // Sharing sets no pending code; the result is handled by the "share_list" observer
                // registered in initEvent.
                ThreadUtils.executeOnPool(
                    4,
                    ShareFileRunnable(
                        0,
                        mViewModel,
                        getCurrentItem()
                    )
                )
                LockReporter.sendEvent("detail", "detail_share_click")
            } else if (id == mViewBinding.bottomColumnBinding.fourthLayout.id) {
                val thisActivity = thisActivity()
                // The file is opened from path, but its MIME type comes from originalPath, so the
                // type still follows the name the file had before it was hidden.
                val path = getCurrentItem()!!.imageBean.path
                val displayName = getCurrentItem()!!.imageBean.originalPath
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showWarningRes(R.string.gallery_openfail_toast)
                } else {
                    try {
                        val uri = FileProviderUtils.getUri(thisActivity, path)
                        val mimeType = FileProviderUtils.getMimeType(
                            Collections.singletonList(
                                displayName
                            )
                        )
                        val intent = Intent()
                        intent.setAction("android.intent.action.VIEW")
                        intent.setDataAndType(uri, mimeType)
                        intent.addFlags(1)
                        intent.addFlags(268435456)
                        // If no app resolves the VIEW intent, startWithFallback is tried, and the
                        // toast appears only when it returns false; an exception anywhere in this
                        // block also ends in the same toast.
                        if (intent.resolveActivity(thisActivity.packageManager) != null) {
                            val createChooser = Intent.createChooser(
                                intent, thisActivity.getString(
                                    R.string.gallery_open_with
                                )
                            )
                            // A failure to start the chooser is only printed, with no toast,
                            // unlike the failures around it.
                            try {
                                thisActivity.startActivity(createChooser)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (!FileProviderUtils.startWithFallback(thisActivity, intent, mimeType, uri)) {
                            ToastUtils.showWarningRes(R.string.gallery_openfail_toast)
                        }
                    } catch (e2: Exception) {
                        ToastUtils.showWarningRes(R.string.gallery_openfail_toast)
                    }
                }
                LockReporter.sendEvent("detail", "detail_open_click")
            } else if (id == mViewBinding.bottomColumnBinding.fifthLayout.id) {
                val dialogC: UnHideDialog = UnHideDialog(
                    thisActivity(),
                    getCurrentItem()!!.imageBean.parentPath,
                    object : Function1<Boolean, Unit> {
                        override fun invoke(obj: Boolean) {
                            // The callback's Boolean picks the target folder: true restores to the
                            // file's parentPath, false to MediaFileUtils.getRestoreDirPath().
                            val isRestoreOriginalDir = obj as Boolean
                            LockReporter.sendEvent("detail", "detail_unhide_ok")
                            LockReporter.sendEvent(
                                "detail",
                                "detail_unhide_ok1_" + (if (isRestoreOriginalDir) "1" else "2")
                            )
                            // Set before the runnable starts, so the "refresh" observer sees 2005
                            // whichever thread posts the event.
                            mPendingOperation = 2005
                            val restoreDirPath: String?
                            if (isRestoreOriginalDir) {
                                restoreDirPath = getCurrentItem()!!.imageBean.parentPath
                            } else {
                                restoreDirPath = MediaFileUtils.getRestoreDirPath()
                            }
                            // Kept for the success message in the "refresh" observer; for example,
                            // a restore dir of /a and fileName b.jpg gives "/a/b.jpg" with the
                            // platform separator.
                            mVaultFilePath =
                                "$restoreDirPath${File.separator}${getCurrentItem()!!.imageBean.fileName}"
                            // For a restore to the original folder an empty target is passed, and
                            // the restore dir only in the other case.
                            ThreadUtils.executeOnPool(
                                4, MoveFilesRunnable(
                                    mViewModel, getCurrentItem(), if (isRestoreOriginalDir) "" else restoreDirPath
                                )
                            )
                            return
                        }

                    })
                dialogC.show()
                LockReporter.sendEvent("detail", "detail_unhide_click")
            } else if (id == mViewBinding.bottomColumnBinding.firstLayout.id) {
                val dialogA = DeleteConfirmDialog(thisActivity())
                // The confirm button means delete; the dialog's cancel path is the move-to-trash
                // choice here, not a dismissal.
                dialogA.listener = object : DeleteConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        LockReporter.sendEvent("detail", "detail_delete_delete")
                        mPendingOperation = 2001
                        ThreadUtils.executeOnPool(
                            4, ActionRunnable(
                                mViewModel, getCurrentItem(), 0
                            )
                        )
                    }

                    override fun onCancel() {
                        LockReporter.sendEvent("detail", "detail_delete_trash")
                        mPendingOperation = 2002
                        ThreadUtils.executeOnPool(
                            4, RecycleRunnable(
                                0, mViewModel, getCurrentItem()
                            )
                        )
                        // The flags flip only on the first trash action: first_delete_img defaults
                        // to true, is then stored as false, and do_delete_img_anim is set. With no
                        // store, the condition passes but both writes are skipped.
                        val mmkv = ProtoFactory.store
                        if (mmkv == null || mmkv.decodeBool("first_delete_img", true)) {
                            mmkv?.encode("first_delete_img", false)
                            mmkv?.encode("do_delete_img_anim", true)
                        }
                    }
                }
                dialogA.show()
                LockReporter.sendEvent("detail", "detail_delete_click")
            } else if (id == mViewBinding.bottomBtnBinding.firstText.id) {
                // This is the recycle-bin bar's delete. It runs the same ActionRunnable as the
                // delete confirm above, but only when the dialog reports true, and it records
                // 2007.
                CommonDialogs.showConfirmDialog(thisActivity(), object : CamouflageResultHandler {
                    override fun onResult(view: View, i: Int, z: Boolean) {
                        if (z) {
                            mPendingOperation = 2007
                            ThreadUtils.executeOnPool(
                                4, ActionRunnable(
                                    mViewModel, getCurrentItem(), 0
                                )
                            )
                        }
                    }
                })
                LockReporter.sendEvent("recyclebin_file_detail", "detail_delete_click")
            } else if (id == mViewBinding.bottomColumnBinding.secondLayout.id) {
                LockReporter.sendEvent("detail", "detail_move_click")
                // MoveToActivity takes a set, so the current file is wrapped alone. No pending
                // code is set; the page is removed by the "file_move_success" observer instead.
                val hashSet = HashSet<ImageBean>()
                hashSet.add(getCurrentItem()!!)
                MoveToActivity.Launcher2.start(
                    thisActivity(),
                    hashSet,
                    getCurrentItem()!!.imageBean.extension,
                    2,
                    0
                )
            } else if (id == mViewBinding.bottomBtnBinding.secondText.id) {
                mPendingOperation = 2003
                ThreadUtils.executeOnPool(
                    4, RestoreRunnable(
                        1, mViewModel, getCurrentItem()
                    )
                )
                LockReporter.sendEvent("recyclebin_file_detail", "detail_restore_click")
            }
        }
    }

    // Operation waiting for the "refresh" event: 2001 delete, 2002 move to trash,
    // 2003 restore, 2005 unhide, 2007 delete from the recycle bin
    private var mPendingOperation = defaultCode
    private var pagerAdapter: FilePagerAdapter? = null
    private var toastHelper: ToastNoticeHolder? = null
    private var mVaultFilePath: String? = null
    private var firstResume = true

    /**
     * Stores the current uptime as pausedAtMillis and the configured ad lock interval as
     * resumeThreshold on the shared lock state, then reports the click. The local named
     * elapsedRealtime actually holds SystemClock.uptimeMillis().
     */
    override fun onAdClick(baseAdManager: BaseAdManager?) {
        val lockLiveData: LockStateLiveData = ActivityStackManager.instance
            .getLockLiveData()!!
        val elapsedRealtime = SystemClock.uptimeMillis()
        lockLiveData.resumeThreshold = AdConfig.getAdLockInterval()
        lockLiveData.pausedAtMillis = elapsedRealtime
        if (baseAdManager is NativeBannerAdController) {
            LockReporter.reportNativeBannerClick(7)
        } else {
            LockReporter.reportAdaptiveBannerClick(7)
        }
    }

    /**
     * The close, disable, impression and load-fail callbacks need no handling here.
     */
    override fun onAdClose(baseAdManager: BaseAdManager?) {
    }

    override fun onAdDisable() {
    }

    override fun onAdImpression(baseAdManager: BaseAdManager?) {
    }

    override fun onAdLoadFail() {
    }

    /**
     * Both banner kinds go into frameOne; only BannerAd also shows separatorOne.
     */
    override fun onAdLoadSuccess(baseAdManager: BaseAdManager?) {
        if (baseAdManager is BannerAd) {
            mViewBinding.separatorOne.visibility = View.VISIBLE
            baseAdManager.showAd(this, mViewBinding.frameOne)
        } else {
            if (baseAdManager is NativeBannerAdController) {
                baseAdManager.showAd(this, mViewBinding.frameOne)
            }
        }
    }

    override fun onAdShow(baseAdManager: BaseAdManager?) {
        if (baseAdManager is NativeBannerAdController) {
            LockReporter.reportNativeBannerShow(7)
        } else {
            LockReporter.reportAdaptiveBannerShow(7)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so removing storage access while the app is in the background
        // closes the screen.
        if (!PermissionUtils.hasStoragePermission()) {
            finish()
            return
        }
        // The banner is requested only for come-from values 1051 and 1054. It is posted to the
        // root view so that it runs after the view is laid out.
        if (mViewModel.currentIndex == 1051 || mViewModel.currentIndex == 1054) {
            mViewBinding.rootView.post(object : Runnable {
                override fun run() {
                    // The second argument is true only on a later resume when frameOne already
                    // holds an ad view, so the first resume always passes false.
                    AdManager.showBannerAd(
                        this@FileDetailsActivity,
                        !firstResume && mViewBinding.frameOne.getChildCount() > 0,
                        "VaultDetailBanner|VaultDetailBannerC",
                        this@FileDetailsActivity
                    )
                    firstResume = false
                }
            })
        }
    }

    public override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    public override fun initCreate(bundle: Bundle?) {
        // 1051 is the default come-from value when the extra is missing; the later branches, the
        // banner and the show event all key on this value.
        mViewModel.currentIndex = getIntent().getIntExtra("p_come_from", 1051)
        mViewModel.selectedFiles.addAll(AudioPlaylist.instance.primary)
        mViewModel.allFiles.addAll(AudioPlaylist.instance.secondary)
        val intExtra = getIntent().getIntExtra("p_position", 0)
        // The position is taken only when 0 < position <= size, so a position of 0 or one out of
        // range leaves pageMode unchanged. For example, with 5 files, position 5 is accepted here,
        // but the size > pageMode check below then skips setCurrentItem.
        if (intExtra > 0 && intExtra <= mViewModel.selectedFiles.size) {
            mViewModel.pageMode = intExtra
        }
        NavBarUtils.applyTopInset(mViewBinding.linearOne)
        // Come-from 1052 shows bottomBtnBinding; 1053 and 1054 show the select toggle
        // imageViewFour and an "allFiles/selectedFiles" counter; every other value shows the
        // bottom column.
        if (mViewModel.currentIndex == 1052) {
            mViewBinding.imageViewOne.setImageResource(R.drawable.ic_back_new)
            mViewBinding.imageViewTwo.visibility = View.VISIBLE
            mViewBinding.bottomBtnBinding.rootView.visibility = View.VISIBLE
            mViewBinding.statusText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            mViewBinding.statusText.textDirection = View.TEXT_DIRECTION_LOCALE
        } else if (mViewModel.currentIndex == 1053 || mViewModel.currentIndex == 1054) {
            mViewBinding.imageViewOne.setImageResource(R.drawable.recycle_bin_back)
            mViewBinding.imageViewFour.visibility = View.VISIBLE
            // The counter is the number of entries in allFiles over the pager's size; for example,
            // 2 toggled files out of 7 gives "2/7".
            mViewBinding.statusText.text =
                StringUtils.concat(mViewModel.allFiles.size, "/", mViewModel.selectedFiles.size)
        } else {
            mViewBinding.imageViewOne.setImageResource(R.drawable.ic_back_new)
            mViewBinding.imageViewTwo.visibility = View.VISIBLE
            mViewBinding.bottomColumnBinding.rootView.visibility = View.VISIBLE
            mViewBinding.statusText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            mViewBinding.statusText.textDirection = View.TEXT_DIRECTION_LOCALE
        }
        refreshInfo()
        if (mViewModel.currentIndex == 1054 || mViewModel.currentIndex == 1051) {
            LockReporter.sendEvent("detail", "detail_show_1")
        }
        this.pagerAdapter = FilePagerAdapter(this, mViewModel.selectedFiles)
        // Keeps one page on each side of the current one alive in the ViewPager2.
        mViewBinding.viewPager.setOffscreenPageLimit(1)
        mViewBinding.viewPager.setAdapter(pagerAdapter)
        if (mViewModel.selectedFiles.size > mViewModel.pageMode) {
            mViewBinding.viewPager.setCurrentItem(mViewModel.pageMode, false)
        }
        // Page swipes are reported to FilePageChangeCallback, which is given this activity.
        mViewBinding.viewPager.registerOnPageChangeCallback(FilePageChangeCallback(this))
        // Counts how many times this screen has been opened by adding one to the stored
        // "file_view_once" value.
        val i = ProtoFactory.getInt("file_view_once", 0)
        ProtoFactory.putInt(i + 1, "file_view_once")
    }

    public override fun initEvent() {
        super.initEvent()
        // True hides both bars and switches to fullscreen; false shows the bars again. The value
        // is force-unwrapped, so a null posted value would throw.
        mViewModel.visibleFlag.observe(this, Observer { bool: Boolean? ->
            if (bool!!) {
                mViewBinding.linearOne.visibility = View.GONE
                mViewBinding.linearTwo.visibility = View.GONE
            } else {
                mViewBinding.linearOne.visibility = View.VISIBLE
                mViewBinding.linearTwo.visibility = View.VISIBLE
            }
            NavBarUtils.applyFullscreen(bool, thisActivity())
        })
        LiveEventBus.get<Any>("refresh").observe(this, Observer { obj: Any? ->
            if (mPendingOperation >= 2001 && mPendingOperation <= 2008) {
                when (mPendingOperation) {
                    2001 -> {
                        ToastUtils.showRes(R.string.gallery_delete_success)
                        LockReporter.sendEvent("detail", "detail_delete_delete_ok")
                    }
                    2002 -> {
                        ToastUtils.showRes(R.string.gallery_movessuccessful_trashcan_toast)
                        LockReporter.sendEvent("detail", "detail_delete_trash_ok")
                    }
                    2003 -> {
                        ToastUtils.showRes(R.string.gallery_restore_success)
                        LockReporter.sendEvent("recyclebin_file_detail", "detail_restore_ok")
                    }
                    2005 -> {
                        // When the last file has just been unhidden, the path is posted on
                        // "show_vault_open_toast", because removeCurrentItem is about to finish
                        // this activity. Otherwise it is shown in an in-page holder inside
                        // frameTwo.
                        if (mViewModel.selectedFiles.size == 1) {
                            LiveEventBus.get(
                                "show_vault_open_toast",
                                String::class.java
                            ).post(mVaultFilePath)
                        } else {
                            // The holder is attached to frameTwo once and then reused for later
                            // unhides.
                            if (toastHelper == null) {
                                toastHelper = ToastNoticeHolder()
                                toastHelper!!.show(thisActivity(), mViewBinding.frameTwo)
                            }
                            toastHelper!!.showMessage(mVaultFilePath, true)
                            LockReporter.sendEvent("detail", "detail_unhide_ok_toast")
                        }
                    }
                    2007 -> {
                        ToastUtils.showRes(R.string.gallery_delete_success)
                        LockReporter.sendEvent("recyclebin_file_detail", "detail_delete_ok")
                    }
                }
                // Reset before the page is removed so that a second "refresh" event cannot repeat
                // the toast or remove another page.
                mPendingOperation = defaultCode
                removeCurrentItem()
            }
        })
        // Removes the current page without checking any pending code.
        LiveEventBus.get("file_move_success", Int::class.javaObjectType).observe(this, Observer { num: Int? ->
            removeCurrentItem()
        })
        LiveEventBus.get(
            "share_list",
            FileItem::class.java
        ).observe(this, ShareListObserver(this, 0))
        // Posted positions are passed to scrollToPage, which ignores the current index and
        // out-of-range values.
        LiveEventBus.get("gallery_file_detail_position", Int::class.javaObjectType)
            .observe(this, Observer { num: Int? ->
                val intValue = num as Int
                scrollToPage(this, intValue)
            })
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageViewOne.setOnClickListener(clickListener)
        mViewBinding.imageViewThree.setOnClickListener(clickListener)
        mViewBinding.imageViewTwo.setOnClickListener(clickListener)
        // Toggles the current file's isSelect and keeps allFiles in step: it adds the file when it
        // becomes selected and removes it when cleared. It then refreshes the counter and posts
        // the page index on "details_select_change".
        mViewBinding.imageViewFour.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val currentItem: ImageBean = getCurrentItem() ?: return
                if (currentItem.isSelect) {
                    mViewModel.allFiles.remove(currentItem)
                } else {
                    mViewModel.allFiles.add(currentItem)
                }
                currentItem.isSelect = !currentItem.isSelect
                mViewBinding.imageViewFour.isSelected = currentItem.isSelect
                mViewBinding.statusText.text =
                    StringUtils.concat(mViewModel.allFiles.size, "/", mViewModel.selectedFiles.size)
                LiveEventBus.get<Any>("details_select_change")
                    .post(mViewModel.pageMode)
            }
        })
        mViewBinding.bottomColumnBinding.secondLayout.setOnClickListener(clickListener)
        mViewBinding.bottomColumnBinding.fourthLayout.setOnClickListener(clickListener)
        mViewBinding.bottomColumnBinding.firstLayout.setOnClickListener(clickListener)
        mViewBinding.bottomColumnBinding.thirdLayout.setOnClickListener(clickListener)
        mViewBinding.bottomColumnBinding.fifthLayout.setOnClickListener(clickListener)
        mViewBinding.bottomBtnBinding.firstText.setOnClickListener(clickListener)
        mViewBinding.bottomBtnBinding.secondText.setOnClickListener(clickListener)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        NavBarUtils.setTransparentNavBar(this)
        window.setBackgroundDrawable(null)
    }

    override fun onBackPressed() {
        // The shared lists are cleared on back, so a later start begins with empty lists even
        // before it fills them.
        AudioPlaylist.instance.clear()
        super.onBackPressed()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Removes the ad views from frameOne and clears this screen's banner listener under the
        // same key that onResume uses.
        mViewBinding.frameOne.removeAllViews()
        AdManager.clearBannerListener("VaultDetailBanner|VaultDetailBannerC")
    }

    protected override fun onStop() {
        super.onStop()
        // Hides an in-page unhide notice when the screen stops, so the notice does not stay up.
        if (toastHelper != null && toastHelper!!.toastView != null) {
            toastHelper!!.toastView!!.hide()
        }
    }

    /**
     * Returns the file at pageMode only when the index is below the list size and both the entry
     * and its imageBean are non-null; otherwise it returns null. Every action and refreshInfo
     * depend on this null check.
     */
    fun getCurrentItem(): ImageBean? {
        if (mViewModel.selectedFiles.size > mViewModel.pageMode && mViewModel.selectedFiles
                .get(mViewModel.pageMode) != null && mViewModel.selectedFiles.get(
                mViewModel.pageMode
            ).imageBean != null
        ) {
            return mViewModel.selectedFiles.get(mViewModel.pageMode)
        }
        return null
    }

    fun refreshInfo() {
        var concat: String?
        val currentItem: ImageBean = getCurrentItem() ?: return
        // Come-from 1053 and 1054 only sync the select toggle; 1052 shows the delete time; every
        // other value shows the file name and picks which buttons to show from the file's type.
        if (mViewModel.currentIndex == 1053 || mViewModel.currentIndex == 1054) {
            mViewBinding.imageViewFour.isSelected = currentItem.isSelect
        } else {
            if (mViewModel.currentIndex == 1052) {
                val elapsedRealtime =
                    currentItem.imageBean.deleteTs
                // Difference in whole days between now and the delete time
                val lastDays = System.currentTimeMillis() / 86400000L - elapsedRealtime / 86400000L
                if (lastDays == 0L) {
                    concat =
                        (getString(R.string.gallery_dete_date_today) +
                                ", " +
                                DateFormats.formatTime(
                                    currentItem.imageBean.deleteTs,
                                    timeFormat
                                ))
                } else if (lastDays == 1L) {
                    concat =
                        (getString(R.string.gallery_yesterday) +
                                ", " +
                                DateFormats.formatTime(
                                    currentItem.imageBean.deleteTs,
                                    timeFormat
                                ))
                } else {
                    val deleteTs = currentItem.imageBean.deleteTs
                    val locale = LocaleHelper.getCurrentLocale()
                    val dateText: String
                    // API 24 and later use the ICU interval formatter with the same start and end,
                    // which yields one date. Older versions use DateUtils with the year flag,
                    // after setting the process-wide default locale to the app locale.
                    if (Build.VERSION.SDK_INT >= 24) {
                        dateText = DateIntervalFormat.getInstance("yMMMd", locale)
                            .format(DateInterval(deleteTs, deleteTs))
                    } else {
                        Locale.setDefault(locale)
                        dateText = DateUtils.formatDateRange(
                            this, Formatter(StringBuffer(50), locale), deleteTs, deleteTs,
                            DateUtils.FORMAT_SHOW_YEAR
                        ).toString()
                    }
                    concat = (dateText +
                            ", " + DateFormats.formatTime(
                        currentItem.imageBean.deleteTs,
                        timeFormat
                    )
                            )
                }
                mViewBinding.statusText.text = concat
            } else {
                mViewBinding.statusText.text = currentItem.imageBean.fileName
                // Types 2 and 32 hide rotate and show the open-with row; type 4 and files whose
                // originalPath ends in ".bmp" (any letter case) also hide rotate; every other file
                // shows rotate.
                if (currentItem.imageBean.type == 2 ||
                    currentItem.imageBean.type == 32
                ) {
                    mViewBinding.imageViewThree.visibility = View.GONE
                    mViewBinding.bottomColumnBinding.fourthLayout.visibility = View.VISIBLE
                } else if (currentItem.imageBean.type == 4) {
                    mViewBinding.imageViewThree.visibility = View.GONE
                } else if (currentItem.imageBean.originalPath
                        ?.endsWith(".bmp", true) == true
                ) {
                    mViewBinding.imageViewThree.visibility = View.GONE
                } else {
                    mViewBinding.imageViewThree.visibility = View.VISIBLE
                }
                // Sets the open-with row on its own for every type, since the branches above make
                // it visible only for types 2 and 32.
                if (currentItem.imageBean.type != 2 && currentItem.imageBean
                        .type != 32
                ) {
                    mViewBinding.bottomColumnBinding.fourthLayout.visibility = View.GONE
                } else {
                    mViewBinding.bottomColumnBinding.fourthLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With one file left, the shared lists are cleared and the screen closes. Otherwise the
     * current entry is removed and the adapter is rebuilt rather than notified. For example, with
     * 5 files and pageMode 4, pageMode drops to 3; with pageMode 2 it stays 2, which now shows the
     * file that used to be at index 3.
     */
    fun removeCurrentItem() {
        if (mViewModel.selectedFiles.size == 1) {
            AudioPlaylist.instance.clear()
            finish()
            return
        }
        if (mViewModel.selectedFiles.size - 1 == mViewModel.pageMode) {
            mViewModel.selectedFiles.remove(getCurrentItem())
            pagerAdapter = FilePagerAdapter(this, mViewModel.selectedFiles)
            mViewBinding.viewPager.setAdapter(pagerAdapter)
            mViewModel.pageMode = mViewModel.pageMode - 1
            mViewBinding.viewPager.setCurrentItem(mViewModel.pageMode, false)
            refreshInfo()
            return
        }
        mViewModel.selectedFiles.remove(getCurrentItem())
        pagerAdapter = FilePagerAdapter(this, mViewModel.selectedFiles)
        mViewBinding.viewPager.setAdapter(pagerAdapter)
        mViewBinding.viewPager.setCurrentItem(mViewModel.pageMode, false)
        refreshInfo()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, list: List<ImageBean?>?, list2: List<ImageBean?>?, i: Int, i2: Int) {
            val intent = Intent(context, FileDetailsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            // Both lists are cleared before they are filled, so null or empty input leaves them
            // empty rather than holding the previous screen's files.
            AudioPlaylist.instance.primary.clear()
            if (list != null && !list.isEmpty()) {
                AudioPlaylist.instance.primary.addAll(list)
            }
            AudioPlaylist.instance.secondary.clear()
            if (list2 != null && !list2.isEmpty()) {
                AudioPlaylist.instance.secondary.addAll(list2)
            }
            intent.putExtra("p_position", i)
            intent.putExtra("p_come_from", i2)
            context!!.startActivity(intent)
        }


        /**
         * Value of mPendingOperation when no operation is pending; it lies outside the 2001..2008
         * range that the "refresh" observer accepts.
         */
        private val defaultCode = 0

        @JvmStatic
        fun scrollToPage(activity: FileDetailsActivity, integer: Int) {
            // Moves the pager only when the index differs from pageMode and lies in 0 until size;
            // pageMode itself is not changed here.
            if (activity.mViewModel.pageMode != integer &&
                integer >= 0 &&
                integer < activity.mViewModel.selectedFiles.size
            ) {
                activity.mViewBinding.viewPager.setCurrentItem(integer, false)
            }
        }
    }
}
