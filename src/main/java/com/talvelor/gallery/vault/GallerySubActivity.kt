/*
 * Shows one vault's hidden items in a two-page ViewPager2, where page 0 works on `directoryBean`
 * folders through `homeAdapter` and page 1 works on `imageBean` files through `subAdapter`, with
 * `tabIndex` choosing the behaviour in most handlers. Data is loaded by running `GalleryLoadTask`
 * on a background thread with the view model. The `groupedFiles` LiveData comes back through
 * `ListResultCallback` to `onGroupedFilesChanged`, which refreshes the adapter. Bottom-bar actions
 * hand the selection to `fileRepository`, start a background task and open an
 * `OperateProgressDialog`; LiveEventBus events then drive progress, toasts and reloads. Import and
 * folder creation first pass a storage-permission gate that parks the request in `pendingAction`
 * and runs it after a restore pass.
 */
package com.talvelor.gallery.vault

import app.adconfig.AdConfig
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.analytics2.LockReporter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.ActivityStackManager
import app.MainApplication
import ads2.AdListener2
import ads2.AdManager
import banner.SortChangeCallback
import gallery.bean.ImageBean
import app.bookmark.DispatchCallback
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.ApplyFileDialog
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.bases.component.dialog.StoragePermissionRefuseDialog
import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog
import com.talvelor.bases.router.provider.SettingProvider
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivitySubBinding
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog
import com.talvelor.gallery.vault.dialog.DeleteConfirmDialog
import com.talvelor.gallery.vault.dialog.PropertyDialog
import com.talvelor.gallery.vault.dialog.SortByDialog
import com.talvelor.gallery.vault.dialog.UnHideDialog
import com.talvelor.gallery.vault.vm.GallerySubViewModel
import com.talvelor.gallery.view.BottomEditActionView
import compat.GuideRunnable
import deletion.DeleteFilesTask
import app.lock.listeners.HapticUtils
import drawable.DrawableLoader
import app.property.PropertyInfo as PropertyEvent
import app.event.FileItem as ShareEvent
import app.media2.MediaFileUtils
import filetasks.TopFilesTask
import app.setting.dialogs.CloseClickListener
import guide.GuideClickListener
import app.views.WeakHandler
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import junk.JunkAdapter
import app.gallery.load.GalleryLoadTask
import app.locale.LocaleHelper
import app.ui.listener.GalleryMenuClickListener
import app.common.ui.CommonDialogs
import app.common.ui.ToastNoticeHolder
import observers.MoveFileObserver
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import app.util.ProtoFactory
import app.media.ProgressEvent
import app.callback.TaskRunnable
import app.callback.DeleteMediaTask
import repository.RecycleFilesTask
import app.callback.RecycleMediaTask
import app.callback.ShowPropertyTask
import app.callback.TopFoldersTask
import mediascan.RestoreTask
import app.m3u8.AppRouter
import runnables.DeferredAction
import app.cue.StringUtils
import app.toast.ToastUtils
import app.util6.PermissionUtils
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import app.util4.ResourceUtil
import util.SystemSettings
import app.ui.listener2.ThemeListObserver
import app.gallery.ui.GalleryResultObserver
import app.gallery.ui.IntPairCallback
import app.gallery.ui.ItemClickRouter
import app.gallery.ui.ListResultCallback
import app.gallery.ui.ManageStoragePermissionListener
import app.gallery.ui.RotateObserver
import app.gallery.ui.ImportPermissionAction
import app.gallery.ui.SubActivityHandlerCallback
import app.gallery.ui.TabPageChangeListener
import app.gallery.ui.VaultClickListener
import app.storage.AndroidVersionUtils

/**
 * Is also the bottom edit bar's action listener and the banner ad listener, so both report
 * straight back into this activity.
 */
class GallerySubActivity : ViewModelActivity<GalleryActivitySubBinding, GallerySubViewModel>(),
    BottomEditActionView.ActionListener, AdListener2 {

    /**
     * Latest progress dialog opened by a delete, recycle or unhide action; the `show_progress`
     * observer updates or dismisses it only while it is showing.
     */
    var progressDialog: OperateProgressDialog? = null
    var createAlbumDialog: CreateAlbumDialog? = null
    var applyFileDialog: ApplyFileDialog? = null
    var storagePermissionDialog: StoragePermissionRefuseDialog? = null
    var whyNeedPermissionDialog: WhyNeedPermissionDialog? = null

    /**
     * 1 while multi-selection is active and 0 otherwise; `enterSelectionMode` and
     * `exitSelectionMode` use it to ignore repeated calls.
     */
    var selectMode = 0
    var adapter: GallerySubVpAdapter? = null
    /**
     * Read from the `video_view_mode` preference with a default of 4 and stamped on every item's
     * `position` before each adapter refresh.
     */
    @JvmField var viewMode = 4
    /**
     * Taken from the `type` extra (default 0); it picks the title and import icon and is passed to
     * every load, delete and recycle task.
     */
    var vaultType = 0
    /**
     * True between `onResume` and `onPause`; `onRefreshEvent` shows its toast only while this is
     * set, but reloads either way.
     */
    @JvmField var resumed = false
    /**
     * True only when a move starts from the files tab with exactly one item selected, so the
     * unhide toast shows a file path rather than a folder.
     */
    var inFolder = false
    var sortDialog: SortByDialog? = null
    /**
     * Current pager page: 0 selects folder behaviour and `homeAdapter`, any other value selects
     * file behaviour and `subAdapter`.
     */
    var tabIndex = 0

    /**
     * Destination recorded by `onMoveClicked`; the `is_unhidden*` branches of `showActionToast`
     * show it in the in-layout notice, or fall back to a plain toast when it is empty.
     */
    var targetPath: String? = null

    /**
     * Created lazily on the first path notice and reused afterwards, so it is attached to
     * `flToast` only once.
     */
    var searchHelper: ToastNoticeHolder? = null

    var settingProvider: SettingProvider? = null

    // The banner is only refreshed with existing content after the first load
    var firstAdLoad = true

    companion object {
        /**
         * Starts this screen with the vault type in the `type` extra, which `initCreate` reads
         * back with a default of 0.
         */
        fun start(context: Context, vault: Int) {
            val intent = Intent(context, GallerySubActivity::class.java)
            intent.putExtra("type", vault)
            // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun loadBanner(activity: GallerySubActivity) {
            // The second argument is true only after the first call and only when `flAd` already
            // holds an ad view; on the very first call it is always false.
            AdManager.showBannerAd(
                activity,
                !activity.firstAdLoad && activity.mViewBinding.flAd.childCount != 0,
                "VaultListBanner|VaultListBannerC",
                activity
            )
            activity.firstAdLoad = false
        }

        @JvmStatic
        fun openStorageSettings(activity: GallerySubActivity) {
            // Skipped once the activity is finishing or destroyed, so no settings screen opens
            // over a dead activity.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Set before leaving for the system settings so the next lock check is skipped
                // when the user returns.
                ActivityStackManager.instance.lockLiveData.skipNextCheck = true
                SystemSettings.open(activity)
                // Schedules message 200 after 200 ms on the weak handler; `handlerCallback`
                // handles it, and after `onDestroy` the null handler turns this into a no-op.
                activity.handler?.sendEmptyMessageDelayed(200, 200L)
            }
        }

        // position 0: move, 1: rename (only offered for a single item), 2: properties
        @JvmStatic
        fun onMoreItemClick(
            activity: GallerySubActivity,
            selectList: HashSet<ImageBean>,
            containsFolder: Boolean,
            position: Int
        ) {
            // Only decides the rename branch: with more than one item, position 1 falls through to
            // the same property display used by position 2.
            val single = selectList.size == 1
            if (position == 0) {
                // Moving is refused whenever the selection contains a folder; only a warning toast
                // is shown.
                if (containsFolder) {
                    ToastUtils.showWarningRes(2131820934)
                    return
                }
                // On the files page the move screen is opened in mode 1 with a folder title built
                // from the items' parent paths; the folders page opens mode 0 with no title and
                // the vault type.
                if (activity.tabIndex != 0) {
                    var folderTitle: String? = null
                    for (item in selectList) {
                        if (folderTitle != null && TextUtils.equals(folderTitle, item.imageBean?.parentPath)) {
                            folderTitle = null
                            continue
                        }
                        val medium = item.imageBean
                        if (medium == null) {
                            folderTitle = null
                            continue
                        }
                        folderTitle = medium.parentPath
                    }
                    MoveToActivity.Launcher2.start(activity, selectList, folderTitle, 1, 0)
                    return
                }
                MoveToActivity.Launcher2.start(activity, selectList, null, 0, activity.vaultType)
            } else if (position == 1) {
                if (single) {
                    val item = selectList.first()
                    // The folders page pre-fills the folder name, while the files page passes
                    // `originalPath`, which `showNameDialog` strips of its extension before
                    // display.
                    if (activity.tabIndex == 0) {
                        activity.showNameDialog(true, item, item.directoryBean?.folderName)
                    } else {
                        activity.showNameDialog(true, item, item.imageBean?.originalPath)
                    }
                } else if (activity.tabIndex == 0) {
                    // On the folders page the properties are computed by `ShowPropertyTask` in the
                    // background; the file-page path shows `PropertyDialog` directly with the
                    // selected items.
                    val repository = activity.mViewModel.fileRepository
                    repository.setSelection(selectList)
                    ThreadUtils.executeBackground(ShowPropertyTask(repository, activity.vaultType))
                } else {
                    val dialog = PropertyDialog(activity)
                    dialog.items = selectList.toList()
                    dialog.show()
                }
            } else if (position == 2) {
                if (activity.tabIndex == 0) {
                    val repository = activity.mViewModel.fileRepository
                    repository.setSelection(selectList)
                    ThreadUtils.executeBackground(ShowPropertyTask(repository, activity.vaultType))
                } else {
                    val dialog = PropertyDialog(activity)
                    dialog.items = selectList.toList()
                    dialog.show()
                }
            }
        }

        @JvmStatic
        fun showUnhidePathToast(activity: GallerySubActivity, path: String?) {
            // The notice holder is attached to `flToast` only on first use; later calls reuse it
            // and just post the new path.
            if (activity.searchHelper == null) {
                activity.searchHelper = ToastNoticeHolder()
                activity.searchHelper!!.show(activity, activity.mViewBinding.flToast)
            }
            activity.searchHelper?.showMessage(path, true)
            LockReporter.reportUnhideToast(false)
        }

        @JvmStatic
        fun reloadData(activity: GallerySubActivity) {
            // Reloads both pages from the background; the view model's `groupedFiles` is what
            // carries the result back into `onGroupedFilesChanged`.
            ThreadUtils.executeBackground(GalleryLoadTask(activity.vaultType, activity.mViewModel))
        }

        @JvmStatic
        fun onFolderDeleteConfirmed(activity: GallerySubActivity, selectList: HashSet<ImageBean>, confirmed: Boolean) {
            // A declined confirmation does nothing; only a confirmed one sets the repository
            // selection and starts `DeleteFilesTask` with mode 1.
            if (confirmed) {
                val repository = activity.mViewModel.fileRepository
                repository.setSelection(selectList)
                ThreadUtils.executeBackground(DeleteFilesTask(repository, 1))
            }
        }

        @JvmStatic
        fun onGroupedFilesChanged(activity: GallerySubActivity, list: List<List<ImageBean>>?) {
            // Selection is closed before the lists are replaced, so no selection survives across a
            // reload.
            if (activity.selectMode == 1) {
                activity.exitSelectionMode()
            }
            // `list` must be non-null here; a null value throws.
            list!!
            for (group in list) {
                for (item in group) {
                    // The item type picks the grid (4) or list (8) row.
                    item.position = activity.viewMode
                }
            }
            activity.adapter?.refreshAllData(list)
            activity.mViewBinding.ivImport.visibility =
                if (list[activity.tabIndex].isEmpty()) View.GONE else View.VISIBLE
            // Closes the loading dialog opened by `initData`, `onResume` or the permission flow
            // once the data has arrived.
            activity.hiddenLoadingDialog()
            val tab = activity.tabIndex
            // Sort and more are shown only when the current page has items; for example,
            // `tabIndex` 1 with an empty second list hides both.
            if (list.size > tab && list[tab].isNotEmpty()) {
                activity.mViewBinding.ivSort.visibility = View.VISIBLE
                activity.mViewBinding.ivMore.visibility = View.VISIBLE
            } else {
                activity.mViewBinding.ivSort.visibility = View.GONE
                activity.mViewBinding.ivMore.visibility = View.GONE
            }
            // A missing MMKV instance counts as true here, so the guide is still posted;
            // `showCreateFolderGuide` clears this flag the first time it runs.
            if (ProtoFactory.mmkv?.decodeBool("need_show_create_folder_guide", true) ?: true) {
                activity.mViewBinding.ivAdd.post(GuideRunnable(activity, 3))
            }
        }

        @JvmStatic
        fun showCreateFolderGuide(activity: GallerySubActivity) {
            // Returns early while an earlier guide overlay is still attached, so the overlay is
            // never added twice.
            if (activity.guideView?.parent != null) {
                return
            }
            val guide = LayoutInflater.from(activity)
                .inflate(2131493105, activity.mViewBinding.rootView, false)
            activity.guideView = guide
            guide?.findViewById<View>(2131296876)?.setOnClickListener(CloseClickListener(activity, 1))
            activity.guideView?.setOnClickListener(GuideClickListener(activity, 1))
            val arrow = activity.guideView?.findViewById<ImageView>(2131296862)
            val layoutParams = arrow?.layoutParams
            // Margins can only be set when the arrow's params are `MarginLayoutParams`; otherwise
            // the arrow keeps its layout position.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Align the guide arrow with the add-folder button
                val location = IntArray(2)
                activity.mViewBinding.ivAdd.getLocationOnScreen(location)
                // Places the arrow just above the add button's on-screen top, minus a scaled
                // offset.
                layoutParams.topMargin = location[1] - HapticUtils.scaledDimension(2131100183, 5f, 0.5f).toInt()
                if (LocaleHelper.isRtl()) {
                    // In RTL the start margin is measured from the right edge: with a 1080 px
                    // screen and the button at x = 900, the margin is 180 px minus the scaled
                    // offset.
                    layoutParams.marginStart = ScreenUtils.getScreenWidth(activity) - location[0] -
                            HapticUtils.scaledDimension(2131100183, 39f, 0.5f).toInt()
                    activity.guideView?.findViewById<TextView>(2131297826)?.maxWidth =
                        ScreenUtils.getScreenWidth(activity) - location[0] -
                                HapticUtils.scaledDimension(2131100183, 4f, 0.5f).toInt()
                } else {
                    // In LTR the arrow starts at the button's x position minus a small offset, and
                    // the text is allowed roughly up to the button's right side.
                    layoutParams.marginStart = location[0] - HapticUtils.scaledDimension(2131100183, 5f, 0.5f).toInt()
                    activity.guideView?.findViewById<TextView>(2131297826)?.maxWidth =
                        location[0] + HapticUtils.scaledDimension(2131100183, 36f, 0.5f).toInt()
                }
                arrow?.layoutParams = layoutParams
            }
            // The overlay is added to the window's decor root rather than the binding root, so it
            // covers the whole screen; `onBackPressed` removes it from the same parent.
            val rootView = activity.window?.decorView?.rootView
            if (rootView is ViewGroup) {
                rootView.addView(activity.guideView)
            }
            // Clearing the flag stops `onGroupedFilesChanged` from posting the guide again on
            // later loads.
            ProtoFactory.mmkv?.encode("need_show_create_folder_guide", false)
        }

        @JvmStatic
        fun onRefreshEvent(activity: GallerySubActivity, action: String?) {
            if (activity.resumed) {
                // `action` must be non-null here, because it is asserted before the toast is
                // built.
                activity.showActionToast(action!!)
            }
            ThreadUtils.executeBackground(GalleryLoadTask(activity.vaultType, activity.mViewModel))
        }

        @JvmStatic
        fun onRestoreFinished(activity: GallerySubActivity) {
            // Always reloads after a restore, then resumes any action that was parked while
            // storage permission was being obtained.
            ThreadUtils.executeBackground(GalleryLoadTask(activity.vaultType, activity.mViewModel))
            activity.hiddenLoadingDialog()
            // Runs the parked action only when a permission grant set `awaitingPermission`: 1
            // opens import, 2 opens the new-folder dialog, and the action is then cleared.
            if (activity.awaitingPermission) {
                activity.awaitingPermission = false
                if (activity.pendingAction == 1) {
                    activity.startImportActivity()
                } else if (activity.pendingAction == 2) {
                    activity.showNameDialog(false, null, null)
                }
                activity.pendingAction = 0
            }
        }

        @JvmStatic
        fun onSelectCountChanged(activity: GallerySubActivity, selected: Int, total: Int) {
            // Shows a count such as "2 / 5"; the select-all icon switches to its other state only
            // when every item is selected, for example at 5 / 5.
            activity.mViewBinding.tvSelectCount.text = "$selected / $total"
            if (selected == total) {
                activity.mViewBinding.ivSelectAll.setImageResource(2131362029)
            } else {
                activity.mViewBinding.ivSelectAll.setImageResource(2131362557)
            }
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // If storage permission was granted once and has since been revoked, the screen closes
        // before any view is set up; `onResume` applies the same rule.
        if (!PermissionUtils.hasStoragePermission() &&
            ProtoFactory.mmkv?.decodeBool("gallery_has_got_permission", false) == true
        ) {
            finish()
            return
        }
        vaultType = intent.getIntExtra("type", 0)
        // `handlerCallback` is already set because Kotlin runs all property initializers during
        // construction, before this lifecycle callback.
        handler = WeakHandler(this, handlerCallback)
        // Vault types 1, 2 and 32 each get their own title and import icon; any other value,
        // including the default 0, uses the fallback pair.
        when (vaultType) {
            1 -> {
                mViewBinding.tvTitle.text = ResourceUtil.getStringRes(2131821569)
                mViewBinding.ivImport.setImageResource(2131362555)
            }

            2 -> {
                mViewBinding.tvTitle.text = ResourceUtil.getStringRes(2131821872)
                mViewBinding.ivImport.setImageResource(2131362550)
            }

            32 -> {
                mViewBinding.tvTitle.text = ResourceUtil.getStringRes(2131821015)
                mViewBinding.ivImport.setImageResource(2131362036)
            }

            else -> {
                mViewBinding.tvTitle.text = ResourceUtil.getStringRes(2131820642)
                mViewBinding.ivImport.setImageResource(2131362021)
            }
        }
        settingProvider = AppRouter.settingProvider
        viewMode = ProtoFactory.getInt("video_view_mode", 4)
        // The adapter shares `selectedItems` with the view model, and `bottomEditView.bindState`
        // is given the same set, so both read one selection.
        adapter = GallerySubVpAdapter(this, vaultType, mViewModel.selectedItems)
                .apply {
                    pendingListener = DispatchCallback(this@GallerySubActivity, 1)
                    listener = IntPairCallback(this@GallerySubActivity)
                    onLottieClick = ImportPermissionAction(this@GallerySubActivity)
                }
        mViewBinding.viewPager.adapter = adapter
        mViewBinding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(this@GallerySubActivity))
        mViewBinding.tabLayout.setIndicatorDrawable(DrawableLoader.getDrawable(MainApplication.appContext, 2131362101))
        // Exactly two tab titles are supplied, matching the two-list structure that `initData` and
        // `onGroupedFilesChanged` expect.
        mViewBinding.tabLayout.setViewPager(
            mViewBinding.viewPager,
            listOf(
                ResourceUtil.getStringRes(2131820630),
                ResourceUtil.getStringRes(2131821038)
            )
        )
    }

    override fun initData() {
        // With permission, a loading dialog is shown and a background load starts;
        // `onGroupedFilesChanged` hides the dialog when data arrives.
        if (PermissionUtils.hasStoragePermission()) {
            showLoadingDialog()
            val task = GalleryLoadTask(vaultType, mViewModel)
            ThreadUtils.executeBackground(task)
        } else {
            // Without permission, two empty lists are pushed directly so both pages render empty
            // without touching storage.
            adapter?.let {
                val list = listOf(emptyList<ImageBean>(), emptyList<ImageBean>())
                it.refreshAllData(list)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Every observer is tied to this activity as lifecycle owner, so LiveEventBus stops
        // delivering to it once the activity is destroyed.
        LiveEventBus.get("show_progress", ProgressEvent::class.java).observe(
            this,
            Observer<ProgressEvent> { event ->
                // Progress of a delete, recycle or move started here; the dialog closes at the end.
                val dialog = progressDialog
                if (dialog != null && dialog.isShowing) {
                    // For example, 3 of 5 updates the bar, while 5 of 5 or more dismisses the
                    // dialog.
                    if (event.progress >= event.total) dialog.dismiss() else dialog.updateProgress(event.progress, event.total)
                }
            }
        )
        // A restore finishing reloads the data and runs any action parked by the permission flow.
        LiveEventBus.get("restore_file", String::class.java).observe(
            this,
            Observer<String> { onRestoreFinished(this) }
        )
        LiveEventBus.get("refresh", String::class.java).observe(
            this,
            Observer<String> { action -> onRefreshEvent(this, action) }
        )
        LiveEventBus.get("rotate_success", ImageBean::class.java).observe(
            this,
            Observer<ImageBean> { reloadData(this) }
        )
        LiveEventBus.get("show_property", PropertyEvent::class.java).observe(
            this,
            Observer<PropertyEvent> { info ->
                PropertyDialog(this).also {
                    it.folderInfo = info
                    it.show()
                }
            }
        )
        LiveEventBus.get("refresh_move_file", String::class.java).observe(
            this,
            MoveFileObserver(this, 1)
        )
        LiveEventBus.get("share_list", ShareEvent::class.java).observe(
            this,
            (GalleryResultObserver(this) as Observer<ShareEvent>)
        )
        LiveEventBus.get("details_select_change", Integer.TYPE).observe(
            this,
            RotateObserver(this)
        )
        LiveEventBus.get("show_vault_open_toast", String::class.java).observe(
            this,
            (ThemeListObserver(this, 1) as Observer<String>)
        )
        // Observing `groupedFiles` is how loaded data reaches the pages; `ListResultCallback`
        // forwards each new value to this activity.
        val ld = mViewModel.groupedFiles
        val callback = ListResultCallback(this@GallerySubActivity)
        ld.observe(this@GallerySubActivity, callback as Observer<List<MutableList<ImageBean>>>)
    }

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener(clickListener)
        mViewBinding.ivMore.setOnClickListener(clickListener)
        mViewBinding.ivSort.setOnClickListener(clickListener)
        mViewBinding.ivClose.setOnClickListener(clickListener)
        // Select-all gets its own listener instead of the shared debounced one, so it is left out
        // of the `when` branches in `clickListener`.
        mViewBinding.ivSelectAll.setOnClickListener(
            VaultClickListener(
                this@GallerySubActivity,
                0
            )
        )
        mViewBinding.ivAdd.setOnClickListener(clickListener)
        mViewBinding.ivImport.setOnClickListener(clickListener)
        // Bottom-bar actions come back through the `ActionListener` overrides below, such as
        // `onDeleteClicked` and `onMoveClicked`.
        mViewBinding.bottomEditView.actionClickListener = this
        mViewBinding.bottomEditView.bindState(this, true, mViewModel.selectedItems)
    }

    fun enterSelectionMode(position: Int) {
        if (selectMode == 1) {
            return
        }

        // Paging is disabled while selecting, so `tabIndex` cannot change under an active
        // selection.
        mViewBinding.viewPager.setUserInputEnabled(false)
        val value = mViewModel.groupedFiles.value
        if (value != null) {
            // Starts the counter at "0 / n" using the current page's size; it is skipped when
            // nothing has loaded yet.
            val size = value[tabIndex].size
            mViewBinding.tvSelectCount.text = "0 / $size"
        }
        mViewBinding.bottomEditView.visibility = View.VISIBLE
        mViewBinding.clTitleBar.visibility = View.GONE
        mViewBinding.clSelectBar.visibility = View.VISIBLE
        mViewBinding.tabLayout.visibility = View.GONE
        // Import and add are hidden during selection; `exitSelectionMode` restores import always
        // and add only on page 0.
        mViewBinding.ivImport.visibility = View.GONE
        mViewBinding.ivAdd.visibility = View.GONE
        selectMode = 1
        adapter?.let {
            if (tabIndex == 0) {
                // Only the current page's adapter enters selection mode, with `position` passed on
                // as the item to start from.
                it.homeAdapter?.setSelection(1, position)
            } else {
                it.subAdapter?.setSelection(1, position)
            }
        }
    }

    fun exitSelectionMode() {
        if (selectMode != 1) return
        mViewBinding.viewPager.setUserInputEnabled(true)
        mViewBinding.bottomEditView.visibility = View.GONE
        mViewBinding.clTitleBar.visibility = View.VISIBLE
        mViewBinding.clSelectBar.visibility = View.GONE
        mViewBinding.tabLayout.visibility = View.VISIBLE
        mViewBinding.ivImport.visibility = View.VISIBLE
        if (tabIndex == 0) {
            mViewBinding.ivAdd.visibility = View.VISIBLE
        }
        selectMode = 0
        adapter?.let {
            if (tabIndex == 0) {
                // Mode 0 with position -1 clears the selection on the current page's adapter.
                it.homeAdapter?.setSelection(0, -1)
            } else {
                it.subAdapter?.setSelection(0, -1)
            }
        }
    }

    fun checkStoragePermission(action: Int) {
        // Android 11 and later go through `ApplyFileDialog` with the requested action; older
        // versions use the runtime permission or, after two refusals, the refuse dialog.
        if (AndroidVersionUtils.isAndroid11OrLater()) {
            LockReporter.sendEvent("allfiles_pass", "manage_show")
            applyFileDialog = ApplyFileDialog(this, 0)
            applyFileDialog!!.listener = ManageStoragePermissionListener(this, action)
            applyFileDialog!!.show()
        } else if (ProtoFactory.getInt("storage_reject_num", 0) >= 2) {
            showStoragePermissionDialog(action)
        } else {
            // A count of 0 logs the first-prompt event and a count of 1 logs the second-prompt
            // event.
            if (ProtoFactory.getInt("storage_reject_num", 0) == 0) {
                LockReporter.sendEvent("storage_pass", "storage_show")
            } else {
                LockReporter.sendEvent("storage_pass", "storage_show2")
            }
            // The action is parked before requesting, so a grant can resume it after the restore
            // pass.
            pendingAction = action
            PermissionUtils.requestStoragePermission(this)
        }
        // Cleared on every branch, once any permission prompt has been attempted from this screen.
        ProtoFactory.mmkv?.encode("first_show_vault_permission", false)
    }

    /**
     * Set when permission has just been granted and a restore has started; `onRestoreFinished`
     * consumes it to run the parked action.
     */
    var awaitingPermission = false
    /**
     * Parked request: 0 none, 1 open import, 2 open the new-folder dialog.
     */
    var pendingAction = 0
    /**
     * Created in `initCreate` and cleared in `onDestroy`, so delayed messages sent through it stop
     * once the activity is gone.
     */
    internal var handler: WeakHandler<GallerySubActivity>? = null
    val handlerCallback: SubActivityHandlerCallback =
        SubActivityHandlerCallback(this@GallerySubActivity)
    var guideView: View? = null
    /**
     * One debounced listener serves several header buttons, and `when(view)` picks the branch by
     * comparing the clicked view with each binding view.
     */
    val clickListener = object : DebounceClickListener() {
        override fun mFilterClick(view: View?) {
            when (view) {
                mViewBinding.ivBack -> {
                    LockReporter.sendEvent("vault_files", "back_click")
                    finish()
                }

                mViewBinding.ivMore -> {
                    // Builds a four-entry menu each time; taps on its entries go to
                    // `GalleryMenuClickListener`.
                    val popup = ListPopup()
                    popup.context = this@GallerySubActivity.thisActivity()
                    popup.contentView = null
                    val items = ArrayList<ListPopupItem>()
                    items.add(ListPopupItem(2131821750))
                    items.add(ListPopupItem(2131820762))
                    items.add(ListPopupItem(2131822076))
                    items.add(ListPopupItem(2131821034))
                    popup.items = items
                    popup.focusable = false
                    popup.itemClickListener = GalleryMenuClickListener(this@GallerySubActivity) as OnItemClickListener<ListPopupItem>
                    popup.selectMode = 1
                    popup.build()

                    // RTL mirrors the anchor gravity and the sign of the horizontal offset, so the
                    // menu opens on the opposite side.
                    if (LocaleHelper.isRtl()) {
                        popup.show(
                            view, 2, 3,
                            -ResourceUtil.getDimensionPixelSize(2131100184),
                            -ResourceUtil.getDimensionPixelSize(2131100247),
                        )
                    } else {
                        popup.show(
                            view, 2, 4,
                            ResourceUtil.getDimensionPixelSize(2131100184),
                            -ResourceUtil.getDimensionPixelSize(2131100247),
                        )
                    }
                    LockReporter.sendEvent("vault_files", "more_click")
                }

                mViewBinding.ivAdd -> {
                    // Without permission, the request is parked as action 2 so the new-folder
                    // dialog opens once access is granted.
                    if (!PermissionUtils.hasStoragePermission()) {
                        checkStoragePermission(2)
                    } else {
                        showNameDialog(false, null, null)
                    }
                }

                mViewBinding.ivImport -> {
                    // Without permission, the request is parked as action 1 so the import screen
                    // opens once access is granted.
                    if (!PermissionUtils.hasStoragePermission()) {
                        checkStoragePermission(1)
                    } else {
                        startImportActivity()
                    }
                }

                mViewBinding.ivSort -> {
                    // The sort dialog is built once and reused for later clicks; the analytics
                    // event still reports the current page.
                    if (this@GallerySubActivity.sortDialog == null) {
                        this@GallerySubActivity.sortDialog = SortByDialog(
                            this@GallerySubActivity,
                            tabIndex == 0,
                            SortChangeCallback(2)
                        )
                    }

                    sortDialog?.show()
                    LockReporter.sendEvent(
                        "vault_files",
                        "sort_click_" + if (tabIndex == 0) "folders" else "files"
                    )
                }

                mViewBinding.ivClose -> {
                    this@GallerySubActivity.exitSelectionMode()
                }

            }
        }

    }

    fun showStoragePermissionDialog(action: Int) {
        // The refuse dialog and its callback are created only once and reused for later calls.
        if (storagePermissionDialog == null) {
            storagePermissionDialog = StoragePermissionRefuseDialog(this, true)
            storagePermissionDialog!!.callback = object : StoragePermissionRefuseDialog.RefuseCallback {
                override fun onConfirm() {
                    // Confirming parks the action, suppresses the next lock check and sends
                    // delayed message 200, which `handlerCallback` handles.
                    pendingAction = action
                    ActivityStackManager.instance.lockLiveData.skipNextCheck = true
                    handler?.sendEmptyMessageDelayed(200, 200L)
                }

                override fun onCancel() {
                }

            }
        }
        storagePermissionDialog?.show()
        LockReporter.sendEvent("storage_pass", "storage_show3")
    }

    fun startImportActivity() {
        // Logs a new-user or existing-user event before the import screen opens.
        if (AdManager.isNewUser(this)) {
            LockReporter.reportHideShowNew()
        } else {
            LockReporter.sendEvent("ads_ok_old", "hide_show_old")
        }
        val from = vaultType
        val position = tabIndex
        val intent = Intent(
            this@GallerySubActivity,
            FileImportBOrCActivity::class.java
        )
        // Passes the vault type as both the file type and the origin, and the current page as
        // position.
        intent.putExtra("p_file_type", from)
        intent.putExtra("p_come_from", from)
        intent.putExtra("p_position", position)
        startActivity(intent)
    }

    fun showNameDialog(isRename: Boolean, item: ImageBean?, name: String?) {
        // A new dialog is built on every call, and its callback captures `isRename`, `item` and
        // the page at the time of confirmation.
        this.createAlbumDialog =
            CreateAlbumDialog(this@GallerySubActivity) { newName: String ->
                if (tabIndex == 0) {
                    if (isRename) {
                        LockReporter.sendEvent("folder_select", "vault_rename_ok")
                        if (item != null) {
                            // A folder rename goes through `moveSelected` with empty source fields
                            // and the new name as the target.
                            mViewModel.moveSelected(hashSetOf(item), "", "", newName)
                        }
                    } else {
                        val repository = mViewModel.fileRepository
                        // Folder creation locks on the repository while the task is submitted to
                        // the pool.
                        synchronized(repository) {
                            ThreadUtils.executeOnPool(4, TaskRunnable(0, repository, newName))
                        }
                    }
                } else if (item != null) {
                    val imageBean = item.imageBean
                    val path = imageBean?.path ?: ""
                    val displayName = imageBean?.originalPath
                    val last = MediaFileUtils.getFileExtension(displayName)
                    // Files with no extension are left unchanged, because the rename is only
                    // applied when an extension is found.
                    if (!TextUtils.isEmpty(last)) {
                        val directory = if (displayName!!.contains("/")) {
                            displayName.substring(0, displayName.lastIndexOf("/")) + File.separator
                        } else {
                            ""
                        }
                        // For `originalPath` "/sdcard/DCIM/a.jpg" with extension jpg and new name
                        // "b", the source is "/sdcard/DCIM/b.jpg" and the target is "b.jpg".
                        val source = directory + newName + "." + last
                        val target = StringUtils.concat3(newName, ".", last)
                        mViewModel.moveSelected(hashSetOf(item), path, source, target)
                    }
                }
            }
        createAlbumDialog!!.show()
        if (isRename) {
            // For a file, the shown name has its extension stripped so the user edits only the
            // base name; folder names are shown as they are.
            createAlbumDialog?.setAlbumName(
                if (item?.imageBean != null) with(MediaFileUtils) { name?.stripExtension() } else name
            )
            createAlbumDialog?.setTitle(
                if (item?.imageBean == null) getString(2131821664)
                else getString(2131821663)
            )
        } else {
            createAlbumDialog?.setTitle(this.getString(2131821442))
        }
    }

    fun showActionToast(actionType: String) {
        // Only vault types 1 and 2 have their own type name; any other type, including 0, uses the
        // same fallback name.
        val resId = when (vaultType) {
            1 -> 2131821569
            2 -> 2131821872
            else -> 2131821015
        }
        val typeName = ResourceUtil.getStringRes(resId)
        val msg = when (actionType) {
            "is_recycle" -> getString(2131821389)
            "is_delete_with_type" -> getString(2131820631, typeName)
            "is_recycle_single_with_type" -> getString(2131820628, typeName)
            "is_unhidden" -> {
                // With no recorded destination, a plain toast is used; otherwise the path goes to
                // the `flToast` notice and the message stays empty so no second toast appears.
                if (TextUtils.isEmpty(targetPath)) {
                    LockReporter.reportUnhideToast(true)
                    getString(2131822072)
                } else {
                    if (searchHelper == null) {
                        searchHelper = ToastNoticeHolder()
                        searchHelper!!.show(this@GallerySubActivity, mViewBinding.flToast)
                    }
                    targetPath?.let {
                        searchHelper?.showMessage(it, inFolder)
                    }
                    LockReporter.reportUnhideToast(false)
                    ""
                }
            }

            "is_delete" -> getString(2131820869)
            "is_unhidden_with_type" -> {
                if (TextUtils.isEmpty(targetPath)) {
                    LockReporter.reportUnhideToast(true)
                    getString(2131820633, typeName)
                } else {
                    if (searchHelper == null) {
                        searchHelper = ToastNoticeHolder()
                        searchHelper!!.show(this@GallerySubActivity, mViewBinding.flToast)
                    }
                    targetPath?.let {
                        searchHelper?.showMessage(it, inFolder)
                    }
                    LockReporter.reportUnhideToast(false)
                    ""
                }
            }

            "is_untopped" -> getString(2131822097)
            "is_recycle_with_type" -> getString(2131820632, typeName)
            "is_turn_off" -> getString(2131820887)
            "is_rename" -> getString(2131821667)
            "is_topped" -> getString(2131821916)
            "is_turn_on" -> getString(2131820947)
            "is_delete_single_with_type" -> getString(2131820627, typeName)
            "is_unhidden_single_with_type" -> {
                if (TextUtils.isEmpty(targetPath)) {
                    LockReporter.reportUnhideToast(true)
                    getString(2131820629, typeName)
                } else {
                    if (searchHelper == null) {
                        searchHelper = ToastNoticeHolder()
                        searchHelper!!.show(this@GallerySubActivity, mViewBinding.flToast)
                    }
                    targetPath?.let {
                        searchHelper?.showMessage(it, inFolder)
                    }
                    LockReporter.reportUnhideToast(false)
                    ""
                }
            }

            else -> ""
        }
        // An empty message, whether from an unknown action or an unhide shown as a path notice,
        // produces no toast.
        if (msg.isNotEmpty()) {
            ToastUtils.showText(msg)
        }
    }

    override fun onPinChanged(
        shadeList: java.util.HashSet<ImageBean>,
        onCancel: Boolean
    ) {
        // The middle menu entry is offered only when exactly one item is selected, giving either
        // three entries or two.
        val showCancel = shadeList.size == 1
        val items = ArrayList<ListPopupItem>()
        items.add(ListPopupItem(2131821383))
        if (showCancel) {
            items.add(ListPopupItem(2131821663))
        }
        items.add(ListPopupItem(2131821223))
        val popup = ListPopup()
        popup.context = this@GallerySubActivity.thisActivity()
        popup.contentView = null
        popup.items = items
        popup.focusable = false
        // The popup height is a fixed part plus one row per entry; with three entries it is the
        // base dimension plus three row heights.
        val popupHeight =
            ResourceUtil.getDimensionPixelSize(2131100364) + ResourceUtil.getDimensionPixelSize(
                2131100338
            ) * items.size
        popup.height = popupHeight
        popup.itemClickListener =
            ItemClickRouter(this@GallerySubActivity, shadeList, onCancel) as OnItemClickListener<ListPopupItem>
        popup.selectMode = 1
        popup.build()

        // The popup is anchored to the bottom bar, with RTL mirroring the gravity and the sign of
        // the x offset.
        if (LocaleHelper.isRtl()) {
            popup.show(
                mViewBinding.bottomEditView,
                1,
                3,
                ResourceUtil.getDimensionPixelSize(2131100329),
                ResourceUtil.getDimensionPixelSize(2131100329),
            )
        } else {
            popup.show(
                mViewBinding.bottomEditView,
                1,
                4,
                -ResourceUtil.getDimensionPixelSize(2131100329),
                ResourceUtil.getDimensionPixelSize(2131100329),
            )
        }
    }

    override fun onDeleteClicked(selectList: java.util.HashSet<ImageBean>, containsFolder: Boolean) {
        // A selection containing folders goes to the shared confirm dialog with its own adapter,
        // and the file dialog below is never shown.
        if (containsFolder) {
            CommonDialogs.showConfirmDialog(
                this,
                JunkAdapter(this@GallerySubActivity, selectList),
            )
            return
        }
        val deleteDialog =
            DeleteConfirmDialog(this@GallerySubActivity)
        deleteDialog.listener = object : DeleteConfirmDialog.ConfirmListener {
            // The confirm path deletes permanently, while the cancel path below recycles; both
            // keep the new progress dialog so `show_progress` can drive it.
            override fun onConfirm() {
                val repository = mViewModel.fileRepository
                // Generic file tasks are used for vault 0 or the files page; a media vault's
                // folders page uses the media tasks with the vault type.
                if (vaultType == 0 || tabIndex != 0) {
                    repository.setSelection(selectList)
                    ThreadUtils.executeBackground(DeleteFilesTask(repository, 1))
                } else {
                    repository.setSelection(selectList)
                    ThreadUtils.executeBackground(DeleteMediaTask(repository, vaultType))
                }
                val progress =
                    OperateProgressDialog(this@GallerySubActivity.thisActivity())
                progress.operationType = 2001
                progress.show()
                progressDialog = progress
            }

            override fun onCancel() {
                val repository = mViewModel.fileRepository
                if (vaultType == 0 || tabIndex != 0) {
                    repository.setSelection(selectList)
                    ThreadUtils.executeBackground(RecycleFilesTask(repository, 0))
                } else {
                    repository.setSelection(selectList)
                    ThreadUtils.executeBackground(RecycleMediaTask(repository, vaultType))
                }
                val progress = OperateProgressDialog(thisActivity())
                progress.operationType = 2002
                progress.show()
                progressDialog = progress
            }
        }
        deleteDialog.show()
    }

    override fun onCopyClicked(selectList: HashSet<ImageBean>, containsFolder: Boolean) {
        val repository = mViewModel.fileRepository
        // The folders page runs its task on the shared pool with the folder flag; the files page
        // runs `TopFilesTask` in the background.
        if (tabIndex == 0) {
            repository.setSelection(selectList)
            ThreadUtils.executeOnPool(4, TopFoldersTask(repository, containsFolder))
        } else {
            repository.setSelection(selectList)
            ThreadUtils.executeBackground(TopFilesTask(repository, 1))
        }
    }

    override fun onMoveClicked(selectList: HashSet<ImageBean>, containsFolder: Boolean, selectAll: Boolean) {
        // Unhiding is refused whenever the selection contains a folder; only a warning toast is
        // shown.
        if (containsFolder) {
            ToastUtils.showWarningRes(2131820934)
            return
        }
        // Common folder of the selection; null when the items differ
        var folderName: String? = null
        var filePath: String? = null
        var fileName: String? = null
        // Reset on every call so that an earlier single-item move cannot leak into this toast.
        inFolder = false
        if (tabIndex == 0) {
            for (item in selectList) {
                val directory = item.directoryBean
                // On the folders page, a missing or empty path, or two different paths, ends the
                // scan with null; "/a" and "/a" keep "/a", while "/a" and "/b" give null.
                if (directory == null || TextUtils.isEmpty(directory.path)) {
                    folderName = null
                    break
                }
                if (folderName != null && folderName != directory.path) {
                    folderName = null
                    break
                }
                folderName = directory.path
            }
        } else {
            for (item in selectList) {
                // On the files page, each parent path is compared with the last non-empty value,
                // so a null parent resets the scan and the next item restarts it.
                if (!TextUtils.isEmpty(folderName)
                    && folderName != item.imageBean?.parentPath
                ) {
                    folderName = null
                    break
                }
                folderName = item.imageBean?.parentPath
            }
            if (selectList.size == 1) {
                inFolder = true
                filePath = selectList.first().imageBean?.originalPath
                fileName = selectList.first().imageBean?.fileName
            }
        }
        val confirmDialog = UnHideDialog(
            this@GallerySubActivity, folderName
        ) { toOriginal: Boolean ->
            if (!toOriginal) {
                val hiddenPath = MediaFileUtils.getHiddenFilePath()
                // A single file is reported as its full new path, for example hiddenPath/name.jpg;
                // several items are reported as the folder alone.
                targetPath = if (inFolder) hiddenPath + File.separator + fileName else hiddenPath
                // A media vault's folders page uses the view model's `applySort`; every other case
                // hands the selection to the repository's `deleteFolderAsync` with the
                // destination.
                if (vaultType != 0 && tabIndex == 0) {
                    mViewModel.applySort(selectList, hiddenPath!!, vaultType)
                } else {
                    val repository = mViewModel.fileRepository
                    repository.setSelection(selectList)
                    repository.deleteFolderAsync(hiddenPath!!)
                }
            } else {
                // Restoring reports the single file's original path, or else the common folder,
                // which may be null when the items came from different folders.
                targetPath = if (inFolder) filePath else folderName
                if (vaultType != 0 && tabIndex == 0) {
                    mViewModel.applySort(selectList, "", vaultType)
                } else {
                    val repository = mViewModel.fileRepository
                    repository.setSelection(selectList)
                    repository.deleteFolderAsync("")
                }
            }
            val progress = OperateProgressDialog(this@GallerySubActivity)
            progress.operationType = 2005
            progress.show()
            progressDialog = progress
        }
        confirmDialog.show()
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // As in the album's own screen: the views get the event first, then a drag that the list
        // took over at the UP of a still long press (and so never saw) is ended here.
        val result = super.dispatchTouchEvent(ev)
        // Only the end or cancellation of a gesture triggers the reset, and only for a helper that
        // is still selecting.
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            for (helper in listOf(adapter?.touchListener, adapter?.subTouchListener)) {
                if (helper?.selecting == true) helper.reset()
            }
        }
        return result
    }

    override fun onBackPressed() {
        // Back first leaves selection mode, then closes the guide overlay, and only then logs the
        // event and leaves the screen.
        when {
            selectMode == 1 -> exitSelectionMode()
            guideView?.parent != null -> {
                (guideView?.parent as? ViewGroup)?.removeView(guideView)
                guideView = null
            }

            else -> {
                LockReporter.sendEvent("vault_files", "back_click")
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Pending delayed messages are dropped and the handler is cleared, so later `handler?.`
        // calls do nothing after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, which Android delivers when a request is interrupted, is ignored.
        if (grantResults.isEmpty()) return
        // Only request code 111 is handled; any other request code is ignored here.
        if (requestCode == 111) {
            val rejectNum = ProtoFactory.getInt("storage_reject_num", 0)
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予
                awaitingPermission = true
                showLoadingDialog()
                // 恢复没有正常还原的文件
                ThreadUtils.executeOnPool(4, RestoreTask())
                if (storagePermissionDialog != null && storagePermissionDialog!!.isShowing) {
                    storagePermissionDialog!!.dismiss()
                }
                if (rejectNum == 0) {
                    LockReporter.sendEvent("storage_pass", "storage_show_allow1")
                } else {
                    LockReporter.sendEvent("storage_pass", "storage_show_allow2")
                }
            } else {
                if (rejectNum == 0) {
                    LockReporter.sendEvent("storage_pass", "storage_deny")
                } else {
                    LockReporter.sendEvent("storage_pass", "storage_deny2")
                }
                pendingAction = 0

                // Each denial raises the refusal count, which moves `checkStoragePermission` to
                // its refuse-dialog branch once it reaches 2.
                ProtoFactory.putInt(rejectNum + 1, "storage_reject_num")
                // When Android will no longer show a rationale, the refuse dialog is shown at
                // once, built with the action that was just cleared to 0.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@GallerySubActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    showStoragePermissionDialog(pendingAction)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from a permission dialog with access granted dismisses that dialog and marks
        // the resume as following a permission grant.
        if (PermissionUtils.hasStoragePermission()) {
            // Set when the user comes back from one of the permission dialogs
            var permissionDialogClosed = true
            if (applyFileDialog != null && applyFileDialog!!.isShowing) {
                applyFileDialog!!.dismiss()
                whyNeedPermissionDialog?.dismiss()
            } else if (storagePermissionDialog != null && storagePermissionDialog!!.isShowing) {
                storagePermissionDialog!!.dismiss()
            } else {
                // A plain resume still runs the one-time restore until
                // `already_check_restore_data` is set.
                if (ProtoFactory.mmkv?.decodeBool("already_check_restore_data", false) != true) {
                    showLoadingDialog()
                    ThreadUtils.executeOnPool(4, RestoreTask())
                }
                permissionDialogClosed = false
            }
            if (permissionDialogClosed) {
                // If the restore has already been done, the data is reloaded and the parked action
                // runs now; otherwise a restore starts and `onRestoreFinished` runs the action
                // later.
                if (ProtoFactory.mmkv?.decodeBool("already_check_restore_data", false) == true) {
                    ThreadUtils.executeBackground(GalleryLoadTask(vaultType, mViewModel))
                    if (pendingAction == 1) {
                        startImportActivity()
                    } else if (pendingAction == 2) {
                        showNameDialog(false, null, null)
                    }
                    pendingAction = 0
                } else {
                    awaitingPermission = true
                    showLoadingDialog()
                    ThreadUtils.executeOnPool(4, RestoreTask())
                }
            }
            // Remembers that access was granted once; a later resume without permission then
            // finishes the screen.
            if (ProtoFactory.mmkv?.decodeBool("gallery_has_got_permission", false) != true) {
                ProtoFactory.mmkv?.encode("gallery_has_got_permission", true)
            }
        } else if (ProtoFactory.mmkv?.decodeBool("gallery_has_got_permission", false) == true) {
            finish()
            return
        }

        resumed = true
        settingProvider?.displayFeedbackSuccessDialog(this, false)
        // The deferred action is posted to the root view, so it runs after the current layout
        // pass.
        mViewBinding.rootView.post(DeferredAction(this, 2))

    }

    override fun needShowUnLockAd(): Boolean {
        // No unlock ad is shown while either permission dialog is on screen.
        return !(storagePermissionDialog != null && storagePermissionDialog!!.isShowing) && !(applyFileDialog != null && applyFileDialog!!.isShowing)
    }

    override fun onAdLoadSuccess(adController: BaseAdManager) {
        // Native banners are shown straight into `flAd`; adaptive banners also reveal the divider
        // line, and any other controller type is ignored.
        if (adController is NativeBannerAdController) {
            adController.showAd(this@GallerySubActivity as Activity, mViewBinding.flAd)
        } else {
            if (adController is BannerAd) {
                mViewBinding.vAdLine.visibility = View.VISIBLE
                adController.showAd(
                    this as Activity,
                    mViewBinding.flAd
                )
            }
        }
    }

    override fun onAdLoadFail() {}

    override fun onAdImpression(adController: BaseAdManager) {

    }

    override fun onAdClick(adController: BaseAdManager) {
        val lockState = ActivityStackManager.instance.lockLiveData
        val uptimeMillis = SystemClock.uptimeMillis()
        // Pauses the lock for the ad interval while the user leaves through the ad.
        lockState.resumeThreshold = AdConfig.getAdLockInterval()
        lockState.pausedAtMillis = uptimeMillis
        if (adController is NativeBannerAdController) {
            LockReporter.reportNativeBannerClick(6)
        } else {
            LockReporter.reportAdaptiveBannerClick(6)
        }
    }

    override fun onAdShow(adController: BaseAdManager) {
        // Native and adaptive banners are reported under separate show events, both with the same
        // argument 6.
        if (adController is NativeBannerAdController) {
            LockReporter.reportNativeBannerShow(6)
        } else {
            LockReporter.reportAdaptiveBannerShow(6)
        }
    }

    override fun onAdDisable() {}
    override fun onAdClose(adController: BaseAdManager) {}
}
