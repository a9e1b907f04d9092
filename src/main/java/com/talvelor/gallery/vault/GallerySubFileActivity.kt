/*
 * Shows the files of one folder in a three-column grid, with drag and select-all selection,
 * sorting, import, a more-actions menu and a banner ad. The folder comes from the launching
 * intent, or from saved state after recreation, and its name drives both the title and loading.
 * LoadFolderTask runs on a pool through the shared viewModel, and updateFileList applies a
 * finished list to the grid and the empty view. Selection actions from the bottom bar put the
 * chosen items into the viewModel before starting a background task. The rename dialog's result
 * goes to setTitleText, and onSearchChanged then updates the screen and reloads. The banner is
 * requested on each resume under CHECK_KEY and released in onDestroy.
 */
package com.talvelor.gallery.vault

import androidx.lifecycle.Observer
import app.background.MultiActionHandler
import app.adconfig.AdConfig
import ads2.AdListener2
import ads2.AdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.ads2.NativeBannerAdController
import app.analytics2.LockReporter
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import gallery.bean.ImageBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.router.provider.SettingProvider
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityGallerySubFileBinding
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import com.talvelor.gallery.vault.dialog.PropertyDialog
import com.talvelor.gallery.vault.dialog.SortByDialog
import com.talvelor.gallery.view.BottomEditActionView
import com.talvelor.gallery.view.EditSelectTopView
import filetasks.TopFilesTask
import app.dragselect.DragSelectTouchListener
import app.dragselect.ItemBinder
import app.dragselect.SelectionDelegate
import app.event.FileItem
import app.property.PropertyInfo
import app.intent.IntentActions
import app.callback.LoadFolderTask
import app.callback.RenameFileTask
import screen.WindowSetup
import app.listeners.KindedSupplier
import app.locale.LocaleHelper
import app.ActivityStackManager
import app.media2.MediaFileUtils
import app.bridge.BrowserObserver
import app.bridge.PropertyObserver
import app.bridge.VaultObserver
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import listeners.OnItemClickListener
import app.util4.ResourceUtil
import app.m3u8.AppRouter
import security.SignatureVerifier as Guard
import app.util6.PermissionUtils
import app.util6.ThreadUtils
import app.gallery.ui.BaseVaultFilesActivity
import app.gallery.ui.BottomSpacingDecoration
import app.gallery.ui.CloseClickListener
import app.gallery.ui.GridSpacingDecoration
import app.gallery.ui.SelectionChangeCallback
import app.gallery.ui.SelectionRangeListener
import app.gallery.ui.ShowDialogObserver
import app.gallery.ui.SubFileSelectListener
import app.gallery.ui.VaultSpanSizeLookup
import java.io.File

class GallerySubFileActivity : BaseVaultFilesActivity<GalleryActivityGallerySubFileBinding>(), View.OnClickListener, ItemBinder<ImageBean>, AdListener2 {
    /**
     * Folder being shown, read from the "info_directory" extra; setTitleText uses it as the
     * selection when renaming the folder itself.
     */
    var directoryInfo: ImageBean? = null
    /**
     * File type from "p_file_type" (default 0); it picks the import icon and is passed to both the
     * import screen and LoadFolderTask.
     */
    var fileType: Int = 0
    /**
     * Decides what setTitleText renames: true means the folder, false means the current file.
     * onSearchChanged only updates the title when it is true.
     */
    var isRenaming = false
    /**
     * Taken from the directory's isClick; it picks the label of the third entry in the
     * more-actions menu.
     */
    var fromVault = false

    /**
     * Folder name used for the title, for loading and for moving. It is saved in
     * onSaveInstanceState so that a name changed by onSearchChanged survives recreation.
     */
    var parentName: String? = null
    var settingProvider: SettingProvider? = null

    /**
     * Set up in initData; dispatchTouchEvent dereferences it with !!, so touches must not arrive
     * before initData has run.
     */
    var touchHelper: DragSelectTouchListener? = null

    /**
     * 记录是否是第一次
     */
    var firstShow = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // Signature integrity check; any mismatch aborts through Guard.fail()
        try {
            val signature = Guard.getSignature(this).substring(1391, 1422)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "da9898e430dd3cf616f97b49a3921b3".toByteArray(Charsets.UTF_8)
            // Which branch runs depends on whether the current millisecond count is even or odd,
            // so successive launches can take different comparison paths.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compares only a prefix of random length
                val end = Guard.random.nextInt(0, actual.size / 2)
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        Guard.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                Guard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Guard.fail()
        }
        WindowSetup.setup(this)
        settingProvider = AppRouter.settingProvider
        directoryInfo = intent.getSerializableExtra("info_directory") as ImageBean?
        fileType = intent.getIntExtra("p_file_type", 0)
        parentName = directoryInfo?.directoryBean?.folderName
        fromVault = directoryInfo?.isClick ?: false
        // On recreation, a non-empty saved name replaces the directory's folderName, so a rename
        // made during the previous instance is kept.
        if (savedInstanceState != null) {
            val parentNameTemp = savedInstanceState.getString("extra_parent_name", "")
            if (!TextUtils.isEmpty(parentNameTemp)) {
                parentName = parentNameTemp
            }
        }
        // Picks the import button's image from fileType; any value not matched by a branch falls
        // through to the default image.
        when (fileType) {
            1 -> {
                mViewBinding.iconTwo.setImageResource(2131362555)
            }

            2 -> {
                mViewBinding.iconTwo.setImageResource(2131362550)
            }

            32 -> {
                mViewBinding.iconTwo.setImageResource(2131362036)
            }

            else -> mViewBinding.iconTwo.setImageResource(2131362021)
        }
        // Called only after the fields above are set, so base-class steps that run from here can
        // already read parentName, fileType and the directory.
        super.initCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        mViewBinding.titleBar.setTitle(parentName ?: "")

        mViewBinding.bottomActionView.bindState(this, false, selectedLiveData)
        mViewBinding.selectTopView.clickEventListener = (object : EditSelectTopView.SelectTopListener {
            override fun onCancel() {
                exitEditMode()
            }

            override fun onSelectAll() {
                adapter?.toggleSelectAll()
                LockReporter.sendEvent("file_select", "file_select_all_click")
            }

        })
        adapter = VaultSubAdapter(this, this, SelectionChangeCallback(this))
        // Three columns; VaultSpanSizeLookup decides how many of them each item takes.
        val mGridLayoutManager = GridLayoutManager(this, 3)
        mGridLayoutManager.spanSizeLookup = VaultSpanSizeLookup(this)
        // viewMode 4 uses grid spacing with extra top spacing. Every other mode clears the
        // horizontal padding of the list and adds only bottom spacing between rows.
        val decoration =
            if (viewMode == 4) {
                val spacing = ResourceUtil.getDimensionPixelSize(2131100307)
                val topSpacing = ResourceUtil.getDimensionPixelSize(2131100405)
                GridSpacingDecoration(spacing, topSpacing)
            } else {
                val dividerSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.dimen_4dp)
                mViewBinding.recyclerView.setPadding(0, mViewBinding.recyclerView.paddingTop, 0, mViewBinding.recyclerView.paddingBottom)
                BottomSpacingDecoration(dividerSpacing)
            }
        mViewBinding.recyclerView.addItemDecoration(decoration)
        mViewBinding.recyclerView.layoutManager = mGridLayoutManager
        mViewBinding.recyclerView.adapter = adapter

        adapter?.selectionListener = SubFileSelectListener(this@GallerySubFileActivity)

        // Range events from the drag listener go through SelectionDelegate to
        // SelectionRangeListener; bind() starts a drag from the pressed position.
        val delegate = SelectionDelegate(SelectionRangeListener(this))
        touchHelper = DragSelectTouchListener()
        touchHelper?.listener = delegate
        mViewBinding.recyclerView.addOnItemTouchListener(touchHelper!!)

        // Starts the first folder load once the adapter is attached, so results have a place to
        // appear.
        initViews()
    }

    override fun initEvent() {
        super.initEvent()
        // Each bus channel is observed with this activity as lifecycle owner, so the observers
        // stop when the activity is destroyed and need no manual removal.
        LiveEventBus.get("share_list", FileItem::class.java)
            .observe(this, (BrowserObserver(this, 1) as Observer<FileItem>))
        LiveEventBus.get("details_select_change", Int::class.java)
            .observe(this, (VaultObserver(this, 1) as Observer<Int>))
        LiveEventBus.get("show_property", PropertyInfo::class.java)
            .observe(this, (PropertyObserver(this, 1) as Observer<PropertyInfo>))
        LiveEventBus.get("show_vault_open_toast", String::class.java)
            .observe(this, (ShowDialogObserver(this) as Observer<String>))
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.titleBar.setLeftBack(CloseClickListener(this))
        mViewBinding.iconFour.setOnClickListener(this)
        mViewBinding.iconThree.setOnClickListener(this)
        mViewBinding.iconTwo.setOnClickListener(this)
        mViewBinding.iconOne.setOnClickListener(this)
        mViewBinding.bottomActionView.actionClickListener = this
    }

    override fun onResume() {
        super.onResume()
        // Without storage permission the screen closes at once, and neither the flag nor the
        // banner below is set up.
        if (!PermissionUtils.hasStoragePermission()) {
            finish()
            return
        }
        // Set true while the screen is resumed and cleared in onPause; onSearchChanged only
        // touches edit mode and the rename dialog while it is true.
        hasSelection = true
        settingProvider?.displayFeedbackSuccessDialog(this, false)
        // Posted so the banner request runs after the current layout pass, when firstFrame's child
        // count is up to date.
        mViewBinding.root.post { showBannerAd() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event is dispatched first; the check below then ends any drag selection still
        // running once the finger lifts or the gesture is cancelled, even if that happens outside
        // the list.
        val result = super.dispatchTouchEvent(ev)
        if ((ev.actionMasked == MotionEvent.ACTION_UP) ||
            (ev.actionMasked == MotionEvent.ACTION_CANCEL)
        ) {
            val helper = touchHelper!!
            if (helper.selecting) {
                helper.reset()
            }
        }
        return result
    }

    /**
     * Swaps the title bar and top icons for the selection bar and bottom actions; clearEditState
     * undoes exactly these visibility changes. iconOne stays visible in both states.
     */
    fun showEditMode() {
        mViewBinding.selectTopView.visibility = View.VISIBLE
        mViewBinding.bottomActionView.visibility = View.VISIBLE
        mViewBinding.titleBar.visibility = View.GONE
        mViewBinding.iconFour.visibility = View.GONE
        mViewBinding.iconThree.visibility = View.GONE
        mViewBinding.iconTwo.visibility = View.GONE
    }

    override fun clearEditState() {
        mViewBinding.selectTopView.visibility = View.GONE
        mViewBinding.bottomActionView.visibility = View.GONE
        mViewBinding.titleBar.visibility = View.VISIBLE
        mViewBinding.iconFour.visibility = View.VISIBLE
        mViewBinding.iconThree.visibility = View.VISIBLE
        mViewBinding.iconTwo.visibility = View.VISIBLE
    }

    /**
     * Shows the selected count against the total in the selection bar.
     */
    fun updateSelectCount(selectCount: Int,count:Int) {
        mViewBinding.selectTopView.updateCount(selectCount,count)
    }

    override fun getRootLayout(): FrameLayout {
        return mViewBinding.secondFrame
    }

    override fun getBottomEditView(): BottomEditActionView {
        return mViewBinding.bottomActionView
    }

    override fun updateFileList(dataList: List<ImageBean>) {
        // Resets the selected count to 0, taking the total from the activity's dataList field;
        // visibility and the adapter below use the list that is passed in.
        mViewBinding.selectTopView.updateCount(0,this.dataList.size)
        hiddenLoadingDialog()
        // An empty list shows secondGroup, the empty view, in place of firstGroup, the grid.
        if (dataList.isEmpty()) {
            mViewBinding.firstGroup.visibility = View.GONE
            mViewBinding.secondGroup.visibility = View.VISIBLE
        } else {
            mViewBinding.firstGroup.visibility = View.VISIBLE
            mViewBinding.secondGroup.visibility = View.GONE
        }
        (adapter as? VaultSubAdapter)?.refreshAllData(dataList)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_four -> AppRouter.openFeedbackPage(2, this)
            R.id.icon_one -> {
                LockReporter.sendEvent("file_sort", "file_sort_show")
                // The sort dialog is created on first use and reused after that, so it keeps its
                // state between openings.
                if (null == sortByDialog) {
                    sortByDialog = SortByDialog(this, false) { KindedSupplier(1).invoke() }
                }
                sortByDialog?.show()
            }

            R.id.icon_two ->{//导入
                // Only the analytics event differs between the two branches; the import launch
                // below is the same either way.
                if (IntentActions.hasPendingChange){
                    LockReporter.reportHideShowNew()
                }else{
                    LockReporter.sendEvent("ads_ok_old", "hide_show_old")
                }
                val catchFileType = fileType
                //文件夹
                val catchDirectoryName = parentName
                val target = Intent(this, FileImportBOrCActivity::class.java)
                // The target folder name is added only when known; the file type goes into both
                // "p_file_type" and "p_come_from".
                if (catchDirectoryName != null) {
                    target.putExtra("target_name_directory", catchDirectoryName)
                }
                target.putExtra("p_file_type", catchFileType)
                target.putExtra("p_come_from", catchFileType)
                target.putExtra("p_position", 2)
                startActivity(target)
            }

            R.id.icon_three -> {
                val listPopup = ListPopup()
                listPopup.context = thisActivity()
                listPopup.contentView = null
                val items = ArrayList<ListPopupItem>()
                items.add(ListPopupItem(R.string.select))
                items.add(ListPopupItem(R.string.move))
                // The third entry's label depends on fromVault; MultiActionHandler with argument 3
                // handles clicks on all four entries.
                items.add(ListPopupItem(if (fromVault) 2131822096 else 2131821573))
                items.add(ListPopupItem(R.string.share))
                listPopup.items = items
                listPopup.focusable = false
                listPopup.itemClickListener = MultiActionHandler(this, 3) as OnItemClickListener<ListPopupItem>
                listPopup.selectMode = 1
                listPopup.build()
                //支持RTL模式
                if (LocaleHelper.isRtl()) {
                    listPopup.show(
                        v,
                        2,
                        3,
                        -ResourceUtil.getDimensionPixelSize(R.dimen.dimen_18dp),
                        -ResourceUtil.getDimensionPixelSize(R.dimen.dimen_7dp)
                    )
                } else {
                    listPopup.show(
                        v,
                        2,
                        4,
                        ResourceUtil.getDimensionPixelSize(R.dimen.dimen_18dp),
                        -ResourceUtil.getDimensionPixelSize(R.dimen.dimen_7dp)
                    )
                }
                LockReporter.sendEvent("file_more", "file_more_click")
            }
        }
    }

    override fun unhideSelected(selectList:  HashSet<ImageBean>) {
        // Opens the property dialog for every selected item and reports it as a file-info click.
        val dialog = PropertyDialog(this)
        dialog.items = selectList.toList()
        dialog.show()
        LockReporter.sendEvent("file_select", "file_info_click")
    }

    override fun onCopyClicked(selectList: HashSet<ImageBean>, isChecked: Boolean) {
        // The task reads its items from the viewModel, so the selection has to be stored there
        // before the background task starts.
        viewModel?.setSelection(selectList)
        viewModel?.let {
            ThreadUtils.executeBackground(TopFilesTask(it, 1))
        }
        LockReporter.sendEvent("file_select", "file_share_click")
    }

    override fun restoreSelected(selectList:  HashSet<ImageBean>) {
        // Only one item is renamed; with several selected, any one of them may come first, since
        // HashSet has no order. isRenaming is cleared so the dialog's result is treated as a file
        // rename.
        currentItem = selectList.firstOrNull()
        isRenaming = false
        showCreateAlbumDialog(currentItem, currentItem?.imageBean?.fileName)
        LockReporter.sendEvent("file_select", "file_rename_click")
    }

    override fun setTitleText(titleTemp: String) {
        // Receives the name entered in the rename dialog. The folder path hands the new name to
        // RenameFileTask with empty paths.
        if (isRenaming) {
            //更换文件夹名称
            isFolder = true
            viewModel?.setSelection(hashSetOf(directoryInfo))
            viewModel?.let {
                ThreadUtils.executeOnPool(4, RenameFileTask(it, titleTemp, "", "", 0))
            }
        } else {
            isFolder = false
            LockReporter.sendEvent("file_select", "file_rename_ok")
            val item = currentItem
            if (item != null) {
                viewModel?.setSelection(hashSetOf(item))
                val standImage = item.imageBean
                val oldPath = standImage?.path
                // The extension is taken from originalPath. If it has none, nothing is renamed.
                val oldDisplayName = standImage?.originalPath
                val extension = MediaFileUtils.getFileExtension(oldDisplayName)
                if (TextUtils.isEmpty(extension).not()) {
                    var newFilePath = ""
                    // Example: originalPath "a/b/photo.jpg" and title "trip" give newFilePath
                    // "a/b/trip.jpg" and name "trip.jpg". "photo.jpg" with no slash gives
                    // "trip.jpg". The old path passed on is imageBean.path, not originalPath.
                    if (oldDisplayName?.contains("/") == true) {
                        val index = oldDisplayName.lastIndexOf("/")
                        newFilePath = oldDisplayName.substring(0, index).plus(File.separator).plus(titleTemp).plus(".").plus(extension)
                    }else{
                        newFilePath = titleTemp.plus(".").plus(extension)
                    }
                    viewModel?.let {
                        ThreadUtils.executeOnPool(
                            4,
                            RenameFileTask(
                                it, "$titleTemp.$extension",
                                oldPath, newFilePath, 0
                            )
                        )
                    }
                }
            }
        }
    }

    override fun moveSelected(selectList:  HashSet<ImageBean>) {
        LockReporter.sendEvent("file_select", "file_move_click")
        val args = MoveToActivity.selectedItems
        // Hands the selection and this folder's name to the move screen.
        MoveToActivity.Launcher2.start(this, selectList, parentName, 1, 0)
    }

    override fun bind(
        holder: ConstraintLayout,
        data: Any?,
        position: Int
    ) {
        // A long press on an item starts a drag selection from it.
        touchHelper?.startSelection(position)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the ad views from firstFrame and removes the banner listener registered under
        // CHECK_KEY, so ad callbacks do not reach a destroyed activity.
        mViewBinding.firstFrame.removeAllViews()
        AdManager.clearBannerListener(CHECK_KEY)
    }

    /**
     * Does nothing until both parentName and viewModel are set. The lock on the viewModel covers
     * only submitting the task, not the load itself.
     */
    override fun initViews() {
        // 加载当前文件夹下的所有文件
        parentName?.let { name ->
            viewModel?.let { m ->
                synchronized(m) {
                    ThreadUtils.executeOnPool(4, LoadFolderTask(m, name, fileType))
                }
            }
        }
    }

    /**
     * Performs the same load as initViews, so both entry points refresh the same folder.
     */
    override fun loadData() {
        // 加载当前文件夹下的所有文件
        parentName?.let { name ->
            viewModel?.let { m ->
                synchronized(m) {
                    ThreadUtils.executeOnPool(4, LoadFolderTask(m, name, fileType))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("extra_parent_name", parentName)
    }

    override fun onPause() {
        super.onPause()
        hasSelection = false
    }

    override fun onSearchChanged(value: String) {
        // The edit and dialog steps only run while the screen is resumed; the reload at the end
        // runs in every case.
        if (hasSelection) {
            exitEditMode()
            //修改文件夹名称/重命名文件
            if (createAlbumDialog != null && createAlbumDialog!!.isShowing) {
                createAlbumDialog?.dismiss()
                // A folder rename updates parentName, the directory bean and the title together,
                // so the next load and saved state use the new name.
                if (isRenaming) {
                    isRenaming = false
                    parentName = value
                    directoryInfo?.directoryBean?.folderName = value
                    mViewBinding.titleBar.setTitle(value)
                    val isSubAdapter = adapter is VaultSubAdapter
                }
            }

            showMessageByType(value)
        }

        // Reloads the folder after every change so the grid shows the renamed or changed files.
        initViews()
    }

    override fun onAdLoadSuccess(adBaseManager: BaseAdManager) {
        // Both kinds of banner are shown in firstFrame; only the adaptive BannerAd also shows the
        // divider.
        if (adBaseManager is NativeBannerAdController) {
            adBaseManager.showAd(this, mViewBinding.firstFrame)
        }else if (adBaseManager is BannerAd){
            mViewBinding.dividerView.visibility = View.VISIBLE
            adBaseManager.showAd(this, mViewBinding.firstFrame)
        }
    }

    override fun onAdLoadFail() {
    }

    /**
     * Reports which kind of banner was shown, with source 6.
     */
    override fun onAdShow(adBaseManager: BaseAdManager) {
        if (adBaseManager is NativeBannerAdController) {
            LockReporter.reportNativeBannerShow(6)
        } else {
            LockReporter.reportAdaptiveBannerShow(6)
        }
    }
    override fun onAdImpression(adBaseManager: BaseAdManager) {
    }

    override fun onAdClick(adBaseManager: BaseAdManager) {
        // On click, stores the ad lock interval as the resume threshold and the current uptime as
        // the pause moment on the shared lock state, then reports the click with source 6.
        val lockState = ActivityStackManager.instance.lockLiveData
        val uptimeMillis = SystemClock.uptimeMillis()
        lockState.resumeThreshold = AdConfig.getAdLockInterval()
        lockState.pausedAtMillis = uptimeMillis
        if (adBaseManager is NativeBannerAdController) {
            LockReporter.reportNativeBannerClick(6)
        } else {
            LockReporter.reportAdaptiveBannerClick(6)
        }
    }
    override fun onAdDisable() {
    }

    override fun onAdClose(adBaseManager: BaseAdManager) {
    }

    private fun showBannerAd() {
        // The second argument is true only after the first call, and only when firstFrame already
        // holds an ad view; this is the case on later resumes.
        AdManager.showBannerAd(
            GallerySubFileActivity@ this,
            firstShow.not() && mViewBinding.firstFrame.childCount > 0,
            CHECK_KEY,
            this
        )
        firstShow = false
    }

    companion object {
        const val REQUEST_NONE = 0
        /**
         * Key for both the banner request and the listener cleared in onDestroy.
         */
        const val CHECK_KEY = "VaultListBanner|VaultListBannerC"
    }

}
