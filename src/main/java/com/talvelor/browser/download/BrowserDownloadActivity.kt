/*
 * Shows the browser's downloads on a two-page ViewPager2, where page 0 lists the progress
 * adapter's records and page 1 the finished adapter's records. The view model loads the lists into
 * videoGroups, which fills both pages. EventBus DownloadEvents and RecordUpdateEvents then change
 * single rows or move a row from page 0 to page 1. LiveEventBus channels carry inserts, play
 * progress, viewed flags and the end of a move to the private gallery. A main-thread handler
 * re-posts events for status-3 tasks every second while the activity is started, and polls for
 * storage permission after system settings are opened. needToMoveRecords holds the selected
 * finished records across the permission dialog, settings and restore steps, so a move can resume
 * later in onResume or on "restore_file".
 */
package com.talvelor.browser.download

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ads2.AdListener2
import ads2.AdManager
import app.adconfig.AdConfig
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.analytics2.LockReporter
import app.ActivityStackManager
import app.MainApplication
import app.download.activity.BaseDownloadViewModelActivity
import gallery.bean.ImageBean
import gallery.bean.MediumBean
import listeners.DebounceClickListener
import codec.RefreshRunnable
import app.lock2.LockTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.FileDownloader
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.ApplyFileDialog
import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog
import com.talvelor.bases.router.provider.GalleryProvider
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserActivityDownloadBinding
import com.talvelor.browser.download.adapter.DownloadVpAdapter
import com.talvelor.browser.download.vm.BrowserDownloadViewModel
import com.talvelor.browser.home.PrivacyBrowserActivity
import app.common.DownloadTracker
import app.common.NetworkChecker
import app.common.UserProfile
import app.m3u8.AppRouter
import app.m3u8.ThreadPoolManager
import app.download6.BrowserDownloadTask
import app.download6.DownloadNotifier
import drawable.DrawableLoader
import events.DownloadEvent
import events.RecordUpdateEvent
import app.util6.NetworkUtils
import app.util6.PermissionUtils
import listener.DialogActionListener
import listeners.OnItemClickListener
import app.locale.LocaleHelper
import router.provider.ServiceLocator
import messages.InsertRecordEvent
import messages.MobileDataChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import downloader.DownloadServiceHolder
import app.download6.DownloadUtils
import app.download2.VideoTaskInfo
import app.toast.ToastUtils
import util.SystemSettings
import app.util4.ResourceUtil

/**
 * Also receives banner ad callbacks through AdListener2. Only onAdLoadSuccess and onAdClick do
 * anything; the other callbacks are empty.
 */
class BrowserDownloadActivity : BaseDownloadViewModelActivity<BrowserActivityDownloadBinding, BrowserDownloadViewModel>(), AdListener2 {
    companion object {
        /**
         * Intent extra key. Only 0 or 1 switches the page; any other value, and the -1 default, is
         * ignored by initEvent and onNewIntent.
         */
        const val CHANGE_PAGE_INDEX = "goDownloadPage"
        /**
         * Handler message that drives the one-second refresh loop. onResume starts it, and onStop
         * and onDestroy remove it.
         */
        private const val UPDATE_DOWNLOAD_SPEED: Int = 2
        /**
         * Handler message polled every 200 ms after system settings are opened, until storage
         * permission is granted or onResume removes it.
         */
        const val MESSAGE_CHECK_GOT_FILE_PERMISSION: Int = 200

        /**
         * Starts this activity for result with request code 0x11. The flag is stored under
         * "from_third" and read back into mFromLauncher by initCreate.
         */
        fun StartOn(fromLauncher: Boolean, activity: Activity) {
            val stw = Intent(activity, BrowserDownloadActivity::class.java)
            stw.putExtra("from_third", fromLauncher)
            activity.startActivityForResult(stw, 0x11)
        }
    }

    /**
     * Holds the progressAdapter (page 0) and finishedAdapter (page 1). groupViews index 0 and 1
     * are the views made visible when that page's list is empty. It is null until initVP runs, so
     * every use goes through ?.
     */
    var mAdapter: DownloadVpAdapter? = null
    private var networkStateReceiver: NetworkStateReceiver? = null
    private var mHandler: Handler? = null
    private var mApplyFileDialog: ApplyFileDialog? = null
    private var mWhyNeedPermissionDialog: WhyNeedPermissionDialog? = null
    /**
     * Records picked for a move. They are kept while the user is sent through the permission
     * dialog or a restore, and are read back by onResume, "restore_file" and "refresh_move_file".
     */
    private var needToMoveRecords: List<VideoTaskInfo>? = null
    /**
     * Page requested by the launching intent, with -1 meaning none. It is applied on the first
     * videoGroups emission and then reset, so later reloads keep the user's page.
     */
    private var changePageIndex: Int = -1
    /**
     * Passed negated to showBannerAd, so the first banner request gets false and each later one
     * gets true.
     */
    private var isFirstLoad = true
    private var mFromLauncher = true
    /**
     * Lets onResume skip the page-show report on the first resume and send it on each later one.
     */
    private var isFirstResume = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing extra gives false, so the field's default of true only holds until this line
        // runs.
        mFromLauncher = intent?.getBooleanExtra("from_third", false) ?: false
        changePageIndex = intent.getIntExtra(CHANGE_PAGE_INDEX, -1)
        // Both download singletons are set up before the FileDownloader binding below, so they are
        // ready for anything that binding starts.
        DownloadServiceHolder.getInstance().init()
        DownloadUtils.init(applicationContext)
        val downloader = FileDownloader.getImpl()
        // If the FileDownloader service is not bound yet, binds it. Once connected, a LockTask
        // runs on the shared thread pool, but only when the application context is non-null.
        if (!downloader.isServiceConnected) {
            downloader.bindService {
                val context = MainApplication.appContext
                val handler = PrivacyBrowserActivity.sHandler
                if (context != null) {
                    ThreadPoolManager.getInstance().execute(LockTask(context, handler))
                }
            }
        }
        // The handler runs on the main looper. Each branch returns true, so every message counts
        // as consumed.
        mHandler = Handler(mainLooper) {
            when (it.what) {
                UPDATE_DOWNLOAD_SPEED -> {
                    try {
                        // re-post running tasks so the list refreshes its speed
                        val tracker = DownloadTracker.getInstance()
                        // Copies the task values while holding the tracker's monitor, so the loop
                        // below walks a snapshot instead of the live map.
                        val tasks = synchronized(tracker) { ArrayList(tracker.tasks.values) }
                        for (task in tasks) {
                            // Only status-3 tasks are re-posted, with shouldRefresh set.
                            // onEventMainThread only updates progress for status 3 when that flag
                            // is on, so these re-posts are what redraw those rows each second.
                            if (task != null && task.status == 3.toByte()) {
                                EventBus.getDefault().post(DownloadEvent(task).apply {
                                    shouldRefresh = true
                                })
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Rescheduled in finally, so one failing pass does not end the loop. The
                        // loop only stops through removeMessages in onStop or
                        // removeCallbacksAndMessages in onDestroy.
                        mHandler?.sendEmptyMessageDelayed(UPDATE_DOWNLOAD_SPEED, 1000)
                    }
                }

                // Once permission is granted, starts this activity again; otherwise checks again
                // 200 ms later. Example: permission granted 450 ms after settings open is seen on
                // the third check, at 600 ms.
                MESSAGE_CHECK_GOT_FILE_PERMISSION -> {
                    if (PermissionUtils.hasStoragePermission()) {
                        startActivity(Intent(this, BrowserDownloadActivity::class.java))
                    } else {
                        mHandler?.sendEmptyMessageDelayed(MESSAGE_CHECK_GOT_FILE_PERMISSION, 200)
                    }
                }
            }
            true
        }
        // Builds the pager and mAdapter before initCreate returns.
        initVP()
    }

    override fun initData() {
        // The result arrives through videoGroups, which is observed in initEvent.
        mViewModel.loadTasks()
    }

    override fun initEvent() {
        // Registers the connectivity receiver; onDestroy unregisters it.
        registerReceiver()
        // Each emission reloads both pages and re-attaches the tab layout with the two titles.
        // Example: launched with goDownloadPage=1, the first emission opens the finished page and
        // sets changePageIndex to -1.
        mViewModel.videoGroups.observe(this) {
            mAdapter?.refreshAllData(it)
            mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager, arrayOf(ResourceUtil.getStringRes(R.string.transfer), ResourceUtil.getStringRes(R.string.done)))
            if (changePageIndex in 0..1) {
                mViewBinding.viewPager.currentItem = changePageIndex
                changePageIndex = -1
            }
        }

        // Adds an inserted record to page 0 unless a row with the same downloadId is already
        // there, then hides page 0's empty view.
        LiveEventBus.get<InsertRecordEvent>("browser_insert_record_db").observe(this) { event ->
            val record = event.record
            if (record != null) {
                mAdapter?.let { adapter ->
                    val baseList = adapter.progressAdapter?.baseList
                    // a record that is already listed is not added twice
                    if (baseList != null && baseList.any { it.downloadId == record.downloadId }) {
                        return@observe
                    }
                    adapter.progressAdapter?.addItem(record)
                    adapter.groupViews.get(0)?.visibility = View.GONE
                }
            }
        }

        // A change of the mobile-data setting triggers the same check as a connectivity broadcast.
        LiveEventBus.get<MobileDataChangeEvent>("browser_use_mobile_data_change").observe(this) {
            networkChanged()
        }

        // The Triple is (downloadId, playProgress, videoLength). Only the first finished row with
        // that id is updated and redrawn; return@observe leaves the whole observer after the
        // match.
        LiveEventBus.get<Triple<Long, Int, Long>>("browser_video_last_progress").observe(this) { progress ->
            mAdapter?.let { adapter ->
                val downloadId = progress.first
                val playProgress = progress.second
                val videoLength = progress.third
                adapter.finishedAdapter?.baseList?.forEachIndexed { index, item ->
                    val record = item as VideoTaskInfo
                    if (record.downloadId == downloadId) {
                        record.playProgress = playProgress
                        record.videoLength = videoLength
                        adapter.finishedAdapter?.notifyItemChanged(index)
                        return@observe
                    }
                }
            }
        }

        // Sets haveView on the first finished row with the posted downloadId and redraws only that
        // row.
        LiveEventBus.get<Long>("browser_have_view_video").observe(this) { downloadId ->
            mAdapter?.let { adapter ->
                adapter.finishedAdapter?.baseList?.forEachIndexed { index, item ->
                    val record = item as VideoTaskInfo
                    if (record.downloadId == downloadId) {
                        record.haveView = true
                        adapter.finishedAdapter?.notifyItemChanged(index)
                        return@observe
                    }
                }
            }
        }

        // Fires after a restore that permissionCheckThenMove or onResume waited on with a loading
        // dialog. It hides the dialog and runs the move with the saved records, if any.
        LiveEventBus.get("restore_file", String::class.java).observe(this) {
            hiddenLoadingDialog()
            if (!needToMoveRecords.isNullOrEmpty()) {
                moveVideoToPrivate(needToMoveRecords!!)
            }
        }

        // Runs after a move completes. It drops the moved records from page 1 and shows the empty
        // view if nothing is left. It then leaves select mode and calls updateSelection(0, 0,
        // false), which hides the edit toolbar and brings back the bottom layout.
        LiveEventBus.get("refresh_move_file", String::class.java).observe(this) {
            mViewBinding.rootView.post { ToastUtils.showRes(2131821165) }
            needToMoveRecords?.let { records ->
                mAdapter?.let { adapter ->
                    adapter.finishedAdapter?.baseList?.removeAll(records)
                    if (adapter.finishedAdapter?.baseList.isNullOrEmpty()) {
                        adapter.groupViews.get(1)?.visibility = View.VISIBLE
                    }
                    adapter.finishedAdapter?.setSelectMode(false)
                    adapter.finishedAdapter?.let { finished ->
                        finished.refreshAllData(finished.baseList)
                    }
                    adapter.toggleStateListener.updateSelection(0, 0, false)
                }
            }
        }
    }

    /**
     * Downloads resume only when the internet is reachable and either mobile data is allowed or
     * Wi-Fi is connected. Example: on cellular with useMobileData false, the Wi-Fi tip is shown
     * and no BrowserDownloadTask is started.
     */
    fun networkChanged() {
        if (NetworkUtils.isInternetAvailable(this@BrowserDownloadActivity) && (UserProfile.load(this@BrowserDownloadActivity).useMobileData || NetworkChecker.isWifiConnected(
                this@BrowserDownloadActivity
            ))
        ) {
            mAdapter?.setWifiTipVisible(false)
            ThreadPoolManager.getInstance().execute(BrowserDownloadTask(this, PrivacyBrowserActivity.sHandler))
        } else {
            mAdapter?.setWifiTipVisible(true)
        }
    }

    inner class NetworkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The check runs on the main thread through the root view, 500 ms after each
            // broadcast.
            mViewBinding.rootView.postDelayed({ networkChanged() }, 500L)
        }
    }

    /**
     * The receiver object is created once and reused. The IntentFilter only matches
     * CONNECTIVITY_ACTION.
     */
    private fun registerReceiver() {
        if (networkStateReceiver == null) {
            networkStateReceiver = NetworkStateReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkStateReceiver, filter)
    }

    override fun initListener() {
        // These five icons share one debounced listener, which picks its action by comparing the
        // clicked view.
        mViewBinding.backIcon.setOnClickListener(onFilterClickListener)
        mViewBinding.searchIcon.setOnClickListener(onFilterClickListener)
        mViewBinding.moreIcon.setOnClickListener(onFilterClickListener)
        mViewBinding.clearIcon.setOnClickListener(onFilterClickListener)
        mViewBinding.settingIcon.setOnClickListener(onFilterClickListener)
        // Select-all toggle for the current page. isSelected is true when every row is selected,
        // as set by updateSelection. A click sets each row's paused flag to the inverse and
        // reports the new count. Example: 4 rows with the icon unselected sets all flags true and
        // calls updateSelection(4, 4, true), giving the title "4/4".
        mViewBinding.refreshIcon.setOnClickListener { view ->
            mAdapter?.let { adapter ->
                val currentItem = mViewBinding.viewPager.currentItem
                val selected = view.isSelected
                val listener = adapter.toggleStateListener
                if (currentItem == 0) {
                    adapter.progressAdapter?.baseList?.forEach { it.paused = !selected }
                    adapter.progressAdapter?.notifyDataSetChanged()
                    val size = adapter.progressAdapter?.baseList?.size ?: 0
                    listener.updateSelection(if (!selected) size else 0, size, true)
                } else {
                    adapter.finishedAdapter?.baseList?.forEach { (it as VideoTaskInfo).paused = !selected }
                    adapter.finishedAdapter?.notifyDataSetChanged()
                    val size = adapter.finishedAdapter?.baseList?.size ?: 0
                    listener.updateSelection(if (!selected) size else 0, size, true)
                }
            }
            if (mViewBinding.viewPager.currentItem == 0) {
                LockReporter.sendEvent("download_progress", "progress_more_allselect")
            }
        }
    }

    private val onFilterClickListener = object : DebounceClickListener() {
        override fun mFilterClick(view: View) {
            when (view) {
                mViewBinding.backIcon -> finish()
                mViewBinding.searchIcon -> {
                    // This is the same call onBackPressed uses to leave edit or select mode on a
                    // page.
                    mAdapter?.toggleSelectAll(mViewBinding.viewPager.currentItem)
                }

                mViewBinding.moreIcon -> {
                    // Asks to confirm deletion of the selected items; DialogActionListener handles
                    // the buttons. The report suffix is "_1" only when exactly one item is
                    // selected, and "_2" for any other count, including zero or null.
                    AppCommonDialog(this@BrowserDownloadActivity, AppCommonDialog.DialogConfig().apply {
                        activity = this@BrowserDownloadActivity
                        dismissOnClick = true
                        imageWidth = -1
                        imageHeight = -1
                        imageResId = R.drawable.dialog_try_best_delete_ic
                        title = ResourceUtil.getStringRes(R.string.download_delete_file)
                        negativeText = ResourceUtil.getStringRes(R.string.cancel)
                        positiveText = ResourceUtil.getStringRes(R.string.okay)
                        showCloseIcon = true
                        listener = DialogActionListener(this@BrowserDownloadActivity)
                    }).apply { setCancelable(false) }.show()
                    if (mViewBinding.viewPager.currentItem == 0) {
                        LockReporter.sendEvent(
                            "download_progress",
                            "progress_more_delete_show" + if (mAdapter?.getSelectedProgressItems()?.size == 1) "_1" else "_2"
                        )
                    } else {
                        LockReporter.sendEvent(
                            "download_finish",
                            "finish_more_delete_show" + if (mAdapter?.getSelectedFinishedItems()?.size == 1) "_1" else "_2"
                        )
                    }
                }

                mViewBinding.clearIcon -> {
                    // clearIcon is only visible on page 1 with at least one selection, per
                    // updateSelection. The selected finished records go through the permission
                    // check before moving.
                    mAdapter?.getSelectedFinishedItems()?.let {
                        permissionCheckThenMove(it)
                    }
                    LockReporter.sendEvent(
                        "download_finish",
                        "finish_video_more_vault"
                    )
                }

                mViewBinding.settingIcon -> {
                    showPop(view)
                    if (mViewBinding.viewPager.currentItem == 0) {
                        LockReporter.sendEvent(
                            "download_progress",
                            "progress_more"
                        )
                    } else {
                        LockReporter.sendEvent(
                            "download_finish",
                            "finish_more"
                        )
                    }
                }
            }
        }
    }

    private fun initVP() {
        // The toggle listener is how the adapter reports moves and selection changes back to this
        // activity.
        mAdapter = DownloadVpAdapter(this@BrowserDownloadActivity, mFromLauncher, object : DownloadVpAdapter.OnToggleStateListener {
            override fun moveToPrivate(records: List<VideoTaskInfo>) {
                mViewModel.moveToPrivate(records)
                // The toast is shown right after the view model call is made, without waiting for
                // it to finish.
                ToastUtils.showRes(2131820873)
            }

            // In edit mode the toolbar replaces the bottom layout, which is set INVISIBLE so it
            // keeps its space. More appears with one or more selections, and clear also needs page
            // 1. Example: 2 of 5 selected on page 1 shows both icons, the title "2/5" and the
            // select-all icon unselected; 0 of 0 marks it selected.
            override fun updateSelection(selectCount: Int, allCount: Int, editMode: Boolean) {
                if (editMode) {
                    mViewBinding.toolbarLayout.visibility = View.VISIBLE
                    mViewBinding.bottomLayout.visibility = View.INVISIBLE
                    mViewBinding.moreIcon.visibility = if (selectCount > 0) View.VISIBLE else View.GONE
                    mViewBinding.clearIcon.visibility = if (selectCount > 0 && mViewBinding.viewPager.currentItem == 1) View.VISIBLE else View.GONE
                    mViewBinding.refreshIcon.isSelected = selectCount == allCount
                    mViewBinding.titleText.text = "$selectCount/$allCount"
                } else {
                    mViewBinding.toolbarLayout.visibility = View.GONE
                    mViewBinding.bottomLayout.visibility = View.VISIBLE
                }
            }
        })
        mViewBinding.viewPager.adapter = mAdapter
        // On a page change the selection UI is recomputed for the new page. Opening page 1 also
        // clears the finished-download notifications.
        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mAdapter?.refreshSelectionState(position)
                if (position == 1) {
                    DownloadNotifier.getInstance().clearFinished(this@BrowserDownloadActivity)
                    LockReporter.sendEvent(
                        "download_finish",
                        "finish_show"
                    )
                } else {
                    LockReporter.sendEvent(
                        "download_progress",
                        "progress_show"
                    )
                }
            }
        })
        // With only two pages, a limit of 1 keeps the page that is not shown built.
        mViewBinding.viewPager.offscreenPageLimit = 1
        mViewBinding.tabLayout.setIndicatorDrawable(DrawableLoader.get(MainApplication.appContext, R.drawable.tab_indicator_ic))
    }

    /**
     * Finished records are mapped to gallery beans before the move. parentPath gets the parent
     * directory, so "/a/b/c.mp4" gives "/a/b". A path with no "/", or a null path, throws inside
     * the try and leaves parentPath unset.
     */
    private fun moveVideoToPrivate(list: List<VideoTaskInfo>) {
        list.map {
            ImageBean().apply {
                this.imageBean = MediumBean().apply {
                    val filePath = it.getFilePath(this@BrowserDownloadActivity)
                    path = filePath
                    originalPath = filePath
                    fileName = it.fileName
                    try {
                        parentPath = filePath!!.substring(0, filePath.lastIndexOf("/"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    duration = it.videoLength
                    fileSize = it.fileSize
                    type = 2
                    if (duration > 0) {
                        // Only when duration is positive, width is set to the played position:
                        // playProgress is read as a percent of duration. Example: playProgress 40
                        // and duration 60000 give 0.4 × 60000 = 24000.
                        width = (it.playProgress * 1.0f / 100 * duration).toLong()
                    }
                }
            }
        }.toMutableList().let {
            // If no GalleryProvider is registered, nothing is moved, but the event below is still
            // sent.
            ServiceLocator.get(GalleryProvider::class.java)?.moveVideoToPrivate(this, it)
        }
        LockReporter.sendEvent(
            "download_finish",
            "finish_video_move_show"
        )
    }

    /**
     * The list is saved before any check, so a move interrupted by the permission flow or a
     * restore can be finished later. If restoreBackData returns true, the move waits for
     * "restore_file"; otherwise it starts at once.
     */
    fun permissionCheckThenMove(list: List<VideoTaskInfo>) {
        needToMoveRecords = list
        if (PermissionUtils.hasStoragePermission()) {
            if (ServiceLocator.get(GalleryProvider::class.java)?.restoreBackData() == true) {
                showLoadingDialog()
            } else {
                moveVideoToPrivate(list)
            }
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        // From Android 11 (R) up, asks for file access through the dialog; below that, the
        // activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showApplyFileDialog()
        } else {
            finish()
        }
    }

    /**
     * Returns true only if the apply dialog was showing, and then also dismisses the why-dialog.
     * onResume uses this result to tell that the user came back from the permission flow.
     */
    private fun dismissApplyFileDialog(): Boolean {
        if (mApplyFileDialog?.isShowing == true) {
            mApplyFileDialog?.dismiss()
            mWhyNeedPermissionDialog?.dismiss()
            return true
        }
        return false
    }

    private fun showWhyNeedDialog() {
        // Created on first use and reused after that, with the same confirm action as the apply
        // dialog.
        if (mWhyNeedPermissionDialog == null) {
            mWhyNeedPermissionDialog = WhyNeedPermissionDialog(this, false)
                .apply {
                    this.listener = (object : WhyNeedPermissionDialog.PermissionDialogListener {
                        override fun onConfirm() {
                            goToApplyFile()
                        }

                        override fun onCancel() {
                        }

                    })
                }
        }
        mWhyNeedPermissionDialog?.show()
    }

    private fun showApplyFileDialog() {
        // A new dialog is built on each call and replaces the stored reference.
        mApplyFileDialog = ApplyFileDialog(this, 2)
            .apply {
                this.listener = (object : ApplyFileDialog.ApplyFileCallback {
                    override fun onConfirm() {
                        goToApplyFile()
                    }

                    override fun onLinkClick() {
                        showWhyNeedDialog()
                    }

                    override fun onCancel() {
                    }
                })
            }
        mApplyFileDialog?.show()
        LockReporter.sendEvent(
            "download_pms",
            "download_pms_manage_show"
        )
    }

    /**
     * Does nothing once the activity is finishing or destroyed. It sets skipNextCheck on the
     * shared lock state before leaving for system settings, then starts the 200 ms permission
     * poll.
     */
    private fun goToApplyFile() {
        if (!this.isFinishing && !this.isDestroyed) {
            ActivityStackManager.getInstance().getLockLiveData().skipNextCheck = true
            SystemSettings.open(this)
            mHandler?.sendEmptyMessageDelayed(MESSAGE_CHECK_GOT_FILE_PERMISSION, 200)
            LockReporter.sendEvent(
                "download_pms",
                "download_pms_manage_grant"
            )
        }
    }

    /**
     * The menu depends on the page and on whether its list is empty. Page 0 with rows offers pause
     * all, start all, delete and feedback, and settings when empty. Page 1 always offers settings,
     * plus select and feedback when it has rows.
     */
    private fun showPop(v: View) {
        val itemList = ArrayList<ListPopupItem>()
        if (mViewBinding.viewPager.currentItem == 0) {
            if (mAdapter?.progressAdapter?.baseList.isNullOrEmpty() == false) {
                itemList.add(ListPopupItem(R.string.download_popup_pause_all))
                itemList.add(ListPopupItem(R.string.download_popup_start_all))
                itemList.add(ListPopupItem(R.string.delete))
                itemList.add(ListPopupItem(R.string.feedback))
            } else {
                itemList.add(ListPopupItem(R.string.download_setting))
            }
        } else {
            val emptyList = mAdapter?.finishedAdapter?.baseList.isNullOrEmpty()
            if (!emptyList) {
                itemList.add(ListPopupItem(R.string.select))
            }
            itemList.add(ListPopupItem(R.string.download_setting))
            if (!emptyList) {
                itemList.add(ListPopupItem(R.string.feedback))
            }
        }
        val popup = ListPopup()
        popup.items = itemList
        popup.focusable = false
        popup.context = this
        popup.contentView = null
        popup.anchor = v
        // itemType is the string resource the item was built with, so each branch matches one menu
        // entry.
        popup.itemClickListener = OnItemClickListener<ListPopupItem> { _, item, _ ->
            when (item?.itemType) {
                R.string.download_popup_pause_all -> {
                    mAdapter?.progressAdapter?.pauseAllRunning()
                    ToastUtils.showWarningText(ResourceUtil.getStringRes(R.string.download_pause_all_toast))
                    LockReporter.sendEvent(
                        "download_progress",
                        "progress_more_pause"
                    )
                }

                R.string.download_popup_start_all -> {
                    mAdapter?.progressAdapter?.startAllWaiting()
                    ToastUtils.showRes(R.string.download_all_start_toast)
                    LockReporter.sendEvent(
                        "download_progress",
                        "progress_more_resume"
                    )
                }

                R.string.delete -> {
                    // Delete only enters selection on page 0; the deletion itself is confirmed
                    // later through moreIcon.
                    mAdapter?.toggleSelectAll(0)
                    LockReporter.sendEvent(
                        "download_progress",
                        "progress_more_delete"
                    )
                }

                R.string.feedback -> {
                    // The first argument is 9 on page 0 and 10 on page 1.
                    AppRouter.openFeedbackPage(
                        if (mViewBinding.viewPager.currentItem == 0) 9 else 10,
                        this@BrowserDownloadActivity
                    )
                }

                R.string.download_setting -> {
                    val intent = Intent(this@BrowserDownloadActivity, DownloadSettingActivity::class.java)
                    intent.putExtra("from_third", mFromLauncher)
                    startActivity(intent)
                    if (mViewBinding.viewPager.currentItem == 1) {
                        LockReporter.sendEvent(
                            "download_finish",
                            "finish_more_setting"
                        )
                    }
                }

                R.string.select -> {
                    mAdapter?.toggleSelectAll(1)
                    LockReporter.sendEvent(
                        "download_finish",
                        "finish_more_select"
                    )
                }
            }
        }
        popup.selectMode = 1
        popup.backgroundColor = ResourceUtil.getColorRes(R.color.white)
        popup.textColor = ResourceUtil.getColorRes(2131165364)
        popup.build()

        // Both cases shift the popup up by 4dp. In RTL layouts the 8dp horizontal shift is negated
        // and different gravity values are passed.
        val offsetX = ResourceUtil.getDimensionPixelSize(R.dimen.dimen_8dp)
        val offsetY = ResourceUtil.getDimensionPixelSize(R.dimen.dimen_4dp)
        if (LocaleHelper.isRtl()) {
            popup.show(
                v,
                2,
                3,
                -offsetX,
                -offsetY
            )
        } else {
            popup.show(
                v,
                2,
                4,
                offsetX,
                -offsetY
            )
        }
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun needLockBySelf(): Boolean {
        // The activity locks itself only when it was not opened with the from_third flag.
        return mFromLauncher.not()
    }

    /**
     * On the current page, back first leaves edit mode (page 0) or select mode (page 1). Only when
     * the page has neither does it leave the activity.
     */
    override fun onBackPressed() {
        if (mAdapter != null) {
            if (mViewBinding.viewPager.currentItem == 0) {
                if (mAdapter?.progressAdapter?.editMode == true) {
                    mAdapter?.toggleSelectAll(0)
                } else {
                    super.onBackPressed()
                }
            } else {
                if (mAdapter?.finishedAdapter?.isSelectMode == true) {
                    mAdapter?.toggleSelectAll(1)
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Removing every callback and message stops both the speed loop and the permission poll
        // before the handler is dropped.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        networkStateReceiver?.let {
            try {
                // An exception from unregisterReceiver is caught and printed, so teardown goes on.
                unregisterReceiver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            networkStateReceiver = null
        }
        // Uses the same key string that onResume passes to showBannerAd.
        AdManager.clearBannerListener("DownloadHomeNativeBanner|DownloadHomeNativeBannerC")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(downloadEvent: DownloadEvent) {
        // Events are ignored once the activity is finishing or destroyed, or when the key is
        // empty.
        if (this.isFinishing || this.isDestroyed || TextUtils.isEmpty(downloadEvent.key)) return
        if (mViewBinding == null) return
        when {
            downloadEvent.status == 3.toByte() -> {
                // Status 3 only redraws when shouldRefresh is set, as it is for the handler loop's
                // re-posts.
                if (downloadEvent.shouldRefresh) {
                    mAdapter?.updateDownloadProgress(downloadEvent)
                }
            }

            // For status -3, the task's tag must be a VideoTaskInfo. The first page-0 row with the
            // same downloadId takes the tag's status. If that status is 2, the row gets the tag's
            // fileName when its audioUrl is non-empty and the task's totalSize when it is JSON
            // format, and is then removed. Page 0's empty view is shown when the list runs out.
            downloadEvent.status == (-3).toByte() -> {
                mAdapter?.let {
                    val task = downloadEvent.task
                    (task.tag as? VideoTaskInfo)?.let { v1 ->
                        val progressList = it.progressAdapter?.baseList
                        if (progressList != null) {
                            val groups = it.groupViews
                            for (v in progressList) {
                                if (v.downloadId != v1.downloadId) {
                                    continue
                                }
                                v.status = v1.status
                                if (v.status == 0x2.toByte()) {
                                    if (TextUtils.isEmpty(v.audioUrl).not()) {
                                        v.fileName = v1.fileName
                                    }
                                    if (v.isJsonFormat()) {
                                        v.fileSize = task.totalSize
                                    }
                                    it.progressAdapter?.deletedItem(v)
                                    if (it.progressAdapter?.baseList.isNullOrEmpty()) {
                                        groups.get(0)?.visibility = View.VISIBLE
                                    }
                                }
                                break
                            }
                            // Leaves edit mode when the row removed above emptied page 0 while it
                            // was in edit mode.
                            it.progressAdapter?.let { p ->
                                if (p.editMode) {
                                    if (p.baseList.isNullOrEmpty()) {
                                        it.progressAdapter?.setEditMode(false)
                                    }
                                }
                            }
                            val bl = it.finishedAdapter?.baseList
                            // A status-2 record is added to page 1 unless contains, which uses
                            // equals, finds it. The page's empty view is hidden and a
                            // RefreshRunnable is posted to that page's RecyclerView.
                            if (bl != null && v1.status == 2.toByte() && (bl.contains(v1).not())) {
                                it.finishedAdapter?.addItem(v1)
                                groups.get(1)?.visibility = View.GONE
                                (it.recyclerViews.get(1) as RecyclerView?)?.post(RefreshRunnable(it, 3))
                            }
                        }
                    }
                }
                // Selection state is recomputed for the visible page after every status -3 event,
                // matched or not.
                mAdapter?.refreshSelectionState(mViewBinding.viewPager.currentItem)
            }

            downloadEvent.status == (-2).toByte() -> {
                // Status -2 updates are applied 200 ms later through the root view.
                mViewBinding.rootView.postDelayed({ mAdapter?.updateDownloadProgress(downloadEvent) }, 200)
            }

            else -> {
                mAdapter?.updateDownloadProgress(downloadEvent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val pageIndex = intent.getIntExtra(CHANGE_PAGE_INDEX, -1)
        // The page only switches when the adapter already has data. This intent is not stored in
        // changePageIndex, so a request that arrives before loading is dropped.
        if (mAdapter?.baseList.isNullOrEmpty() == false && (pageIndex in 0..1)) {
            mViewBinding.viewPager.currentItem = pageIndex
        }
    }

    override fun onResume() {
        super.onResume()
        // Without DownloadUtils' storage permission, the activity finishes before any other resume
        // work.
        if (!DownloadUtils.hasStoragePermission(this)) {
            finish()
            return
        }
        if (PermissionUtils.hasStoragePermission()) {
            // Coming back from the permission flow with records pending restarts the move the same
            // way permissionCheckThenMove does. The report is only sent in that case.
            if (dismissApplyFileDialog() && needToMoveRecords?.isNotEmpty() == true) {
                if (ServiceLocator.get(GalleryProvider::class.java)?.restoreBackData() == true) {
                    showLoadingDialog()
                } else {
                    needToMoveRecords?.let {
                        moveVideoToPrivate(it)
                    }
                }
                LockReporter.sendEvent(
                    "download_pms",
                    "download_pms_manage_ok"
                )
            }
        }

        // Restarts the refresh loop 100 ms after resume if onStop had removed it; hasMessages
        // keeps it from running twice.
        if (mHandler?.hasMessages(UPDATE_DOWNLOAD_SPEED) == false) {
            mHandler?.sendEmptyMessageDelayed(UPDATE_DOWNLOAD_SPEED, 100)
        }
        // A resume ends the permission poll started by goToApplyFile.
        if (mHandler?.hasMessages(MESSAGE_CHECK_GOT_FILE_PERMISSION) == true) {
            mHandler?.removeMessages(MESSAGE_CHECK_GOT_FILE_PERMISSION)
        }
        // The banner request is posted to the root view, so it runs after the current frame, and
        // isFirstLoad changes only once it has run.
        mViewBinding.rootView.post {
            AdManager.showBannerAd(this, !isFirstLoad, "DownloadHomeNativeBanner|DownloadHomeNativeBannerC", this)
            isFirstLoad = false
        }
        // The first resume is skipped. Later resumes report the visible page, and on page 1 also
        // clear finished notifications, as onPageSelected does.
        if (!isFirstResume) {
            if (mViewBinding.viewPager.currentItem == 0) {
                LockReporter.sendEvent(
                    "download_progress",
                    "progress_show"
                )
            } else {
                DownloadNotifier.getInstance().clearFinished(this)
                LockReporter.sendEvent(
                    "download_finish",
                    "finish_show"
                )
            }
        }
        isFirstResume = false
        AppRouter.settingProvider?.browserDisplayFeedbackSuccessDialog(this)
    }

    override fun onStop() {
        super.onStop()
        // The loop is stopped while the activity is not visible; onResume restarts it.
        mHandler?.removeMessages(UPDATE_DOWNLOAD_SPEED)
    }

    override fun onAdShow(adKey: String?) {

    }

    override fun onAdShow(ad: BaseAdManager?) {

    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        // Only NativeBannerAdController results are shown. New users get the dark layout with a
        // background color from AdConfig, and any parse failure falls back to white. Other users
        // get the light layout.
        when (ad) {
            is NativeBannerAdController -> {
                if (AdManager.isNewUser(this)) {
                    ad.showAdWithLayout(this, mViewBinding.contentFrame, R.layout.dialog_ad_full_dark)
                    try {
                        val colorCode: String = AdConfig.getDarkAdBgColor()
                        val color = Color.parseColor(colorCode)
                        mViewBinding.contentFrame.setBackgroundColor(color)
                    } catch (e: Exception) {
                        mViewBinding.contentFrame.setBackgroundColor(ResourceUtil.getColorRes(R.color.white))
                    }
                } else {
                    ad.showAdWithLayout(this, mViewBinding.contentFrame, R.layout.dialog_ad_full_light)
                }
            }
        }
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?, adKey: String?) {

    }

    override fun onAdLoadFail() {

    }

    override fun onAdLoadFail(adKey: String?) {

    }

    override fun onAdDisable() {
    }

    override fun onAdImpression(ad: BaseAdManager?) {

    }

    override fun onAdImpression(ad: BaseAdManager?, adKey: String?) {

    }

    override fun onAdClick(ad: BaseAdManager?) {
        // Stores the click time and the configured interval on the shared lock state, alongside
        // the skipNextCheck flag that goToApplyFile sets.
        ActivityStackManager.getInstance().getLockLiveData().let {
            val uptimeMillis = SystemClock.uptimeMillis()
            it.resumeThreshold = AdConfig.getAdLockInterval()
            it.pausedAtMillis = uptimeMillis
        }
    }

    override fun onAdClose(ad: BaseAdManager?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: RecordUpdateEvent) {
        // The update is ignored once the activity is finishing or destroyed, or has no view
        // binding.
        if (this.isFinishing || this.isDestroyed || mViewBinding == null) {
            return
        }
        val updatedRecord: VideoTaskInfo = event.record
        val adapter: DownloadVpAdapter = mAdapter ?: return
        val list: List<VideoTaskInfo> = adapter.progressAdapter?.baseList ?: return
        // Copies jsonString and retryCount onto the first page-0 row with the same downloadId and
        // redraws only that row. Page 1 rows are not searched.
        for (index in list.indices) {
            val record: VideoTaskInfo = list[index]
            if (record.downloadId == updatedRecord.downloadId) {
                record.jsonString = updatedRecord.jsonString
                record.retryCount = updatedRecord.retryCount
                adapter.progressAdapter?.notifyItemChanged(index)
                break
            }
        }
    }

}
