/*
 * Shows the files of one vault folder as a grid with drag-to-select editing, sorting, a more menu,
 * import, rename, share, move, property actions and a banner or native ad at the bottom.
 * initCreate runs two signing checks, then reads the folder item and file type from the intent,
 * lets a saved folder name override the intent's, and only then calls the base class. initData
 * builds the adapter, layout manager, spacing and drag-select listener and asks for the first
 * load, whose result reaches onDataLoaded. parentName is the key for every load, rename, move and
 * import, so when onAlbumCreated changes it, every later call targets the new folder.
 */
package com.talvelor.gallery.vault

import adsdk.BannerAd
import adsdk.BaseAd
import adsdk.NativeAd
import adstat.AdClickGap
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import applock.lockapps.fingerprint.password.applocker.R
import bannerads.AdListener
import bannerads.BannerAdLoader
import callbacks.PresenterTask
import callbacks.SelectChangeObserver
import certcheck.CertificateCheck
import collectionutil.SetUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.router.provider.SettingProvider
import com.talvelor.gallery.databinding.GalleryActivityVaultSubBinding
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import com.talvelor.gallery.vault.dialog.PropertyDialog
import com.talvelor.gallery.vault.dialog.SortByDialog
import com.talvelor.gallery.view.BottomEditActionView
import com.talvelor.gallery.view.EditSelectTopView
import app.m3u8.AppConfig
import core.TaskExecutor
import core.VaultSession
import cp.k_2
import dragselect.DragItemTouchHelper
import dragselect.DragSelectTouchListener
import dragselect.ItemClickListener
import events.PropertyEvent
import events.ShareListEvent
import fileutil.FileUtils
import layoututil.LayoutUtils
import pagetrack.PageTracker
import popup.MenuPopup
import popup.PopupMenuItem
import resutil.ResUtils
import router.ProviderRouter
import signcheck.SignatureCheck
import vaultbase.BaseVaultListActivity
import vaultbase.GridSpacingDecoration
import vaultbase.ItemSpacingDecoration
import vaultbase.SortChangeCallback
import vaultbase.VaultDragSelectCallback
import vaultbase.VaultItemClickListener
import vaultbase.VaultMoreMenuListener
import vaultbase.VaultSpanSizeLookup
import vaultdata.ImportItem
import vaultevents.PropertyEventObserver
import vaultevents.ShareListObserver
import vaultevents.VaultToastObserver
import java.io.File
import java.util.ArrayList
import java.util.HashSet

class VaultSubActivity : BaseVaultListActivity<GalleryActivityVaultSubBinding>(), View.OnClickListener,
    ItemClickListener<ImportItem>, AdListener {

    /**
     * Folder item from the "info_directory" extra; its directory name seeds parentName and its
     * isLocked flag seeds isLocked, and onAlbumCreated writes a new name back into it.
     */
    var selectedDirectory: ImportItem? = null//当前显示文件夹信息

    /**
     * Read from "p_file_type" with default 0; passed to every loadFiles call and forwarded to the
     * import screen.
     */
    var fileType = 0
    /**
     * Key for loading this folder; when it is null, refreshList and onRefreshRequested do nothing.
     */
    var parentName: String? = null//当前页文件夹名称
    /**
     * Chooses which of two entries is the third item of the more menu.
     */
    var isLocked = false

    /**
     * Built in initData and registered on the RecyclerView; an item click starts a drag selection
     * at the tapped position, and dispatchTouchEvent ends it when the finger lifts.
     */
    var touchHelper: DragSelectTouchListener? = null//滑动多选
    override fun onItemClick(view: View?, item: ImportItem?, position: Int) {
        touchHelper?.startSelect(position)
    }

    /**
     * Tells onRenameConfirmed and onAlbumCreated whether the name dialog is naming the folder
     * itself rather than renaming a file; onRenameSelected clears it.
     */
    var isCreatingAlbum = false//创建相册/重命名

    /**
     * Stores the current page and uptime in the shared click record from AdClickGap, then logs
     * native and other ads under separate events, both with the argument 6.
     */
    override fun onAdClick(ad: BaseAd) {
        val gapInfo = AdClickGap.instance.getClickRecord()
        val now = SystemClock.uptimeMillis()
        gapInfo.page = PageTracker.currentPage()
        gapInfo.clickTime = now
        if (ad is NativeAd) {
            AnalyticsTracker.logNativeAdClick(6)
        } else {
            AnalyticsTracker.logAdClick(6)
        }
    }

    /**
     * The bannerType variants and the close, disable and failure callbacks do nothing, so a failed
     * load leaves the ad area as it was.
     */
    override fun onAdImpression(ad: BaseAd, bannerType: String) {

    }

    override fun onAdImpression(ad: BaseAd) {

    }

    override fun onAdClose(ad: BaseAd) {

    }

    override fun onAdDisable() {

    }

    override fun onAdLoadFail(bannerType: String) {

    }

    override fun onAdLoadFail() {

    }

    override fun onAdLoadSuccess(ad: BaseAd, bannerType: String) {

    }

    /**
     * Both ad kinds are shown in flAd, but only the banner path makes adContainer visible here.
     */
    override fun onAdLoadSuccess(ad: BaseAd) {
        if (ad is NativeAd) {
            ad.show(this, mViewBinding.flAd)
        } else if (ad is BannerAd) {
            mViewBinding.adContainer.visibility = View.VISIBLE
            ad.show(this, mViewBinding.flAd)
        }
    }

    override fun onAdShow(bannerType: String) {

    }

    override fun onAdShow(ad: BaseAd) {
        if (ad is NativeAd) {
            AnalyticsTracker.logNativeAdShow(6)
        } else {
            AnalyticsTracker.logAdShow(6)
        }
    }

    /**
     * Cleared once onResume first posts a load; later loads ask for a refresh only when flAd
     * already holds an ad view.
     */
    var firstShow = true//控制广告刷新的

    /**
     * Normal dispatch runs first, then any drag selection ends on ACTION_UP or ACTION_CANCEL,
     * wherever the finger was released.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val ret = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (touchHelper!!.isSelecting) {
                touchHelper!!.stopSelect()
            }
        }
        return ret
    }

    var settingProvider: SettingProvider? = null
    override fun initCreate(savedInstanceState: Bundle?) {
        //校验应用签名
        try {
            // Takes characters 1414 to 1444 of the read signature, 31 characters, the same length
            // as the expected literal, and compares them byte by byte; a shorter string makes
            // substring throw, which the catch below treats as failure.
            val signature = SignatureCheck.readSignature(this).substring(1414, 1445)
            val actual = signature.toByteArray()
            val expected = "9a3921b3a54b3b39da2f98bba2448dc".toByteArray()
            // On an even millisecond only indices 0..checkEnd are compared, where checkEnd is
            // drawn from 0 up to size/2 exclusive; for 31 bytes that is at most 0..14. On an odd
            // millisecond the whole arrays must match. The loop does not stop at the first
            // mismatch, so fail can be called more than once.
            if (System.currentTimeMillis() % 2L == 0L) {
                //随机只比较前面一段
                val checkEnd = SignatureCheck.random.nextInt(0, actual.size / 2)
                for (index in 0..checkEnd) {
                    if (actual[index] != expected[index]) {
                        SignatureCheck.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // Same scheme as above on the certificate string, using characters 1641 to 1671.
            val signature = CertificateCheck.readSignature(this).substring(1641, 1672)
            val actual = signature.toByteArray()
            val expected = "2307e1ab7874b169c95a93784489a3f".toByteArray()
            if (System.currentTimeMillis() % 2L == 0L) {
                val checkEnd = CertificateCheck.random.nextInt(0, actual.size / 2)
                for (index in 0..checkEnd) {
                    if (actual[index] != expected[index]) {
                        CertificateCheck.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                CertificateCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateCheck.fail()
        }
        settingProvider = ProviderRouter.settingProvider()
        selectedDirectory =
            intent.getSerializableExtra("info_directory") as ImportItem?
        fileType = intent.getIntExtra("p_file_type", 0)
        parentName = selectedDirectory?.directory?.name
        isLocked = selectedDirectory?.isLocked ?: false
        var savedName: String? = null
        // getString returns "" when the key is absent, and the empty check below skips both that
        // and a null, so the intent's name stays unless a non-empty name was saved.
        if (savedInstanceState != null) {
            savedName = savedInstanceState.getString("extra_parent_name", "")
        }
        if (!TextUtils.isEmpty(savedName)) {
            parentName = savedName
        }
        // The base initCreate runs last, after all fields above are set.
        super.initCreate(savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.titleBar.setLeftBack {
            finish()
        }
        mViewBinding.ivSort.setOnClickListener(this)
        mViewBinding.ivMore.setOnClickListener(this)
        mViewBinding.layoutAdd.setOnClickListener(this)
        mViewBinding.ivFeedback.setOnClickListener(this)
        mViewBinding.viewAction.setActionClickListener(this)
    }


    override fun getUnhideToastLayout(): FrameLayout {
        return mViewBinding.flUnhideToast
    }

    override fun initData() {
        super.initData()
        mViewBinding.titleBar.setTitle(parentName ?: "")
        mViewBinding.viewAction.bindSelection(this, false, selectionLiveData)
        mViewBinding.editSelectTop.setClickEventListener(object :
            EditSelectTopView.ClickEventListener {
            override fun onCancel() {
                cancelSelectAll()
            }

            override fun onSelectAll() {
                adapter?.selectAll()
                AnalyticsTracker.logEvent("file_select", "file_select_all_click")
            }
        })

        // The adapter reports the changed position and the whole selected set; the set goes to
        // selectionLiveData, which the bottom action bar is bound to, while the count shown comes
        // from selectedList.size.
        val onSelectionChangeListener: (Int, java.util.HashSet<ImportItem>) -> Unit =
            { position, set ->
                selectionLiveData.value = set//选中的数据
                updateSelectionCount(position, selectedList.size)
            }
        adapter = VaultSubAdapter(this, this, onSelectionChangeListener)
        // Three spans per row; VaultSpanSizeLookup decides how many spans each item takes.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = VaultSpanSizeLookup(this)

        // For any listType other than 4 the list loses its side padding and gets 16dp item
        // spacing; for listType 4 it keeps its padding and uses grid spacing of 3dp and 8dp.
        val itemDecoration: RecyclerView.ItemDecoration = if (listType != 4) {
            val vSpace = ResUtils.getDimen(R.dimen.dp_16)
            mViewBinding.recyclerView.setPadding(
                0,
                mViewBinding.recyclerView.paddingTop,
                0,
                mViewBinding.recyclerView.paddingBottom
            )
            ItemSpacingDecoration(vSpace)
        } else {
            val vSpace = ResUtils.getDimen(R.dimen.dp_3)
            val hSpace = ResUtils.getDimen(R.dimen.dp_8)
            GridSpacingDecoration(vSpace, hSpace)
        }
        mViewBinding.recyclerView.addItemDecoration(itemDecoration)
        mViewBinding.recyclerView.layoutManager = gridLayoutManager
        mViewBinding.recyclerView.adapter = adapter


        adapter?.itemClickListener = VaultItemClickListener(this)
        // The helper runs with mode 1 and reports through VaultDragSelectCallback bound to this
        // activity.
        touchHelper = DragSelectTouchListener().also {
            it.helper = DragItemTouchHelper(VaultDragSelectCallback(this)).apply {
                mode = 1
            }
        }
        mViewBinding.recyclerView.addOnItemTouchListener(touchHelper!!)
        // First load once the adapter and touch listener are in place.
        refreshList()
    }

    override fun initEvent() {
        super.initEvent()
        // Each subscription is tied to this activity's lifecycle through observe(this, ...).
        LiveEventBus.get("share_list", ShareListEvent::class.java)
            .observe(this, ShareListObserver(this, 1))
        LiveEventBus.get("details_select_change", Int::class.java)
            .observe(this, SelectChangeObserver(this, 2))
        LiveEventBus.get("show_property", PropertyEvent::class.java)
            .observe(this, PropertyEventObserver(this, 1))
        LiveEventBus.get("show_vault_open_toast", String::class.java)
            .observe(this, VaultToastObserver(this, 1))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_feedback -> ProviderRouter.openFeedback(this)

            R.id.iv_sort -> {
                AnalyticsTracker.logEvent("file_sort", "file_sort_show")
                // Created on first tap and reused afterwards.
                if (sortDialog == null) {
                    sortDialog = SortByDialog(
                        this,
                        false,
                        SortChangeCallback.INSTANCE
                    )
                }
                sortDialog?.show()
            }

            R.id.iv_more -> {
                // The menu is rebuilt on each tap, so its third entry always reflects the current
                // isLocked.
                val bottomSheetFragment = MenuPopup().apply {
                    activity = thisActivity()
                    tag = null
                    val isLock = isLocked
                    val list: ArrayList<PopupMenuItem> = ArrayList()
                    list.add(PopupMenuItem(2131821429))
                    list.add(PopupMenuItem(2131821376))
                    list.add(
                        PopupMenuItem(
                            if (isLock) 2131821677
                            else 2131821313
                        )
                    )
                    list.add(PopupMenuItem(2131821660))
                    menuItems = list
                    showCheck = false
                    onItemClickListener = VaultMoreMenuListener(this@VaultSubActivity)
                    source = 1
                }
                bottomSheetFragment.init()
                // In right-to-left layouts the horizontal offset is negated and the second
                // alignment value changes from 4 to 3; both cases shift up by 20dp.
                if (LayoutUtils.isRtl()) {
                    bottomSheetFragment.showAt(
                        v,
                        2,
                        3,
                        -ResUtils.getDimen(R.dimen.dp_10),
                        -ResUtils.getDimen(R.dimen.dp_20)
                    )
                } else {
                    bottomSheetFragment.showAt(
                        v,
                        2,
                        4,
                        ResUtils.getDimen(R.dimen.dp_10),
                        -ResUtils.getDimen(R.dimen.dp_20)
                    )
                }
                AnalyticsTracker.logEvent("file_more", "file_more_click")
            }

            R.id.layout_add -> {//导入B/C
                if (AppConfig.isNewUser) {
                    AnalyticsTracker.logAddClickNew()
                } else {
                    AnalyticsTracker.logEvent("ads_ok_old", "hide_show_old_B")
                }
                // Folder name and file type go with the intent so the import screen knows which
                // folder to fill.
                val intent = Intent(this@VaultSubActivity, FileImportBOrCActivity::class.java)
                intent.putExtra("target_name_directory", parentName)
                intent.putExtra("p_file_type", fileType)
                startActivity(intent)
            }

            else -> {
            }
        }
    }

    /**
     * Same request as onRefreshRequested: reload this folder by file type and name.
     */
    override fun refreshList() {
        if (parentName != null) {
            presenter?.loadFiles(fileType, parentName!!)
        }
    }

    override fun onRefreshRequested() {
        if (parentName != null) {
            presenter?.loadFiles(fileType, parentName!!)
        }
    }

    /**
     * Resets the selected count label, closes the loading dialog, swaps content and empty layouts
     * by list size, and passes the data only to a VaultSubAdapter.
     */
    override fun onDataLoaded(dataList: List<ImportItem>) {
        updateSelectionCount(0, selectedList.size)
        hiddenLoadingDialog()
        if (dataList.isEmpty()) {
            mViewBinding.layoutContent.visibility = View.GONE
            mViewBinding.layoutEmpty.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutContent.visibility = View.VISIBLE
            mViewBinding.layoutEmpty.visibility = View.GONE
        }
        (adapter as? VaultSubAdapter)?.refreshAllData(dataList)
    }

    /**
     * Folder branch: marks isRenaming, puts the folder item in the operate list and renames with
     * empty old name and path. File branch: keeps the extension, so renaming /a/b/photo.jpg to
     * "trip" sends the path /a/b/trip.jpg and the name trip.jpg; with no extension nothing is
     * renamed.
     */
    override fun onRenameConfirmed(newName: String) {
        if (isCreatingAlbum) {
            isRenaming = true
            presenter?.setOperateList(SetUtils.hashSetOf(selectedDirectory))
            presenter?.rename(
                "",
                "",
                newName
            )
        } else {
            isRenaming = false
            AnalyticsTracker.logEvent("file_select", "file_rename_ok")
            val info = renameTarget
            if (info != null) {
                presenter?.setOperateList(SetUtils.hashSetOf(info))
                val filePath = info.fileInfo?.filePath
                val oldName = info.fileInfo?.fileKey
                val extension = FileUtils.getExtension(filePath)
                if (!TextUtils.isEmpty(extension)) {
                    val filePathPrefix = FileUtils.getParentPath(filePath)
                    val newFilePath = filePathPrefix + File.separator + newName + "." + extension
                    presenter?.rename(oldName, newFilePath, newName + "." + extension)
                }
            }
        }
    }

    /**
     * An invalid vault session closes the screen before anything else runs.
     */
    override fun onResume() {
        super.onResume()
        if (!VaultSession.isValid()) {
            finish()
            return
        }
        isVisibleNow = true
        settingProvider?.displayFeedbackSuccessDialog(this, false)
        // The ad load is posted to the UI thread queue rather than run inside onResume; the
        // refresh flag is false on the first resume.
        mViewBinding.rootLayout.post {
            BannerAdLoader.load(
                this,
                !firstShow && mViewBinding.flAd.childCount > 0,
                "VaultListBanner|VaultListBannerC", this
            )
            firstShow = false
        }
    }

    override fun onPause() {
        super.onPause()
        // onAlbumCreated checks this flag and skips its dialog and selection handling while the
        // screen is paused.
        isVisibleNow = false
    }

    override fun showEditMode() {//进入编辑模式
        mViewBinding.editSelectTop.visibility = View.VISIBLE
        mViewBinding.viewAction.visibility = View.VISIBLE
        mViewBinding.titleBar.visibility = View.GONE
        mViewBinding.ivSort.visibility = View.GONE
        mViewBinding.ivMore.visibility = View.GONE
        mViewBinding.layoutAdd.visibility = View.GONE
    }

    override fun showSelectMode() {//退出编辑模式
        mViewBinding.editSelectTop.visibility = View.GONE
        mViewBinding.viewAction.visibility = View.GONE
        mViewBinding.titleBar.visibility = View.VISIBLE
        mViewBinding.ivSort.visibility = View.VISIBLE
        mViewBinding.ivMore.visibility = View.VISIBLE
        mViewBinding.layoutAdd.visibility = View.VISIBLE
    }

    override fun getBottomActionView(): BottomEditActionView {
        return mViewBinding.viewAction
    }

    /**
     * renameTarget comes from k_2.s over the selected set; its display name goes with it to
     * onRenameTargetChanged.
     */
    override fun onRenameSelected(set: HashSet<ImportItem>) {
        renameTarget = k_2.s(set)
        isCreatingAlbum = false
        val newName = renameTarget?.fileInfo?.displayName
        onRenameTargetChanged(true, renameTarget, newName)
        AnalyticsTracker.logEvent("file_select", "file_rename_click")
    }

    override fun onShareSelected(selectList: HashSet<ImportItem>, isShowAlbum: Boolean) {
        // The operate list must be set before the task runs, since PresenterTask is given only the
        // presenter and the argument 1.
        presenter?.setOperateList(selectList)
        presenter?.let { TaskExecutor.execute(PresenterTask(it, 1)) }
        AnalyticsTracker.logEvent("file_select", "file_share_click")
    }

    override fun showPropertyDialog(set: HashSet<ImportItem>) {
        val propertyDialog = PropertyDialog(
            this
        )
        propertyDialog.selectedFiles = k_2.E(set)
        propertyDialog.show()
        AnalyticsTracker.logEvent("file_select", "file_info_click")
    }

    override fun onMoveSelected(set: HashSet<ImportItem>) {
        AnalyticsTracker.logEvent("file_select", "file_move_click")
        // Passes the selection with parentName as the source folder, plus the arguments 1 and 0.
        MoveToActivity.start(
            this,
            set, parentName, 1,
            0
        )
    }

    fun updateSelectionCount(position: Int, size: Int) {
        mViewBinding.editSelectTop.updateCount(position, size)
    }

    /**
     * When visible, clears the selection, closes an open album dialog and, in the new-folder case,
     * moves parentName, the folder item and the title to the new name before handleAlbumName; the
     * list reloads whether or not the screen is visible.
     */
    override fun onAlbumCreated(value: String) {
        if (isVisibleNow) {
            cancelSelectAll()
            if (albumDialog?.isShowing == true) {
                albumDialog?.dismiss()
                if (isCreatingAlbum) {//新建相册弹出的重命名dialog
                    isCreatingAlbum = false
                    parentName = value
                    selectedDirectory?.directory?.name = value
                    mViewBinding.titleBar.setTitle(value)
                    if (adapter is VaultSubAdapter) {
                        val subAdapter = adapter as VaultSubAdapter
                    }
                }
            }
            handleAlbumName(value)
        }
        refreshList()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.flAd.removeAllViews()
        // Releases the banner under the same key string that onResume loads it with.
        BannerAdLoader.release(
            "VaultListBanner|VaultListBannerC"
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current name, which may differ from the intent's after a rename, for
        // initCreate to restore.
        outState.putString("extra_parent_name", parentName)
    }

}
