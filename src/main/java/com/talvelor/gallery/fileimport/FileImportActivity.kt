/*
 * An Android screen that picks files to import into a vault, shown either as a two-column grid of
 * directories or a three-column grid of one folder's files, depending on the "is_directory" intent
 * extra. initCreate checks two signature fragments and reads the intent extras. initData builds
 * the matching adapter, grid and drag-select listener, and initEvent and initListener subscribe to
 * bus events and the view model's LiveData. Loading runs as TaskExecutor tasks that feed
 * fileListData, whose observer hides the loading dialog and refreshes the adapter. The adapter's
 * select callback updates selectedItems and the bottom bar through updateSelectionUi, and
 * startImport passes selectedItems to an import task chosen by mode.
 */
package com.talvelor.gallery.fileimport

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import applock.lockapps.fingerprint.password.applocker.R
import com.google.android.gms.internal.measurement.a_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseBindingActivity
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.gallery.databinding.GalleryActivityFileImportBinding
import com.talvelor.gallery.fileimport.adapter.AbstractImportAdapter
import com.talvelor.gallery.fileimport.adapter.FileImportDirectoryAdapter
import com.talvelor.gallery.fileimport.adapter.FileImportSubListAdapter
import com.talvelor.gallery.fileimport.vm.FileImportViewModel
import importmodel.ImportItem
import dragselect.DragItemTouchHelper
import dragselect.DragSelectTouchListener
import dragselect.ItemClickListener
import importui.BackClickListener
import importui.DetailsSelectObserver
import importui.DragCallback
import importui.FastScrollListener
import importui.GridSpacingDecoration
import importui.ProgressObserver
import refresh.RefreshObserver
import clicks.ClickListener
import guide.SlideGuideView
import loaders.LoadRootTask
import importtasks.ImportFilesTask
import importtasks.LoadFilesTask
import tasks.ImportMoveTask
import flags.ReturnFlags
import app.m3u8.AppConfig
import analytics.AnalyticsTracker
import prefs.PreferenceHelper
import ads.InterstitialAdManager
import certcheck.CertificateChecker
import apkcheck.ApkSignatureChecker
import utils.ScreenUtils
import utils.TaskExecutor
import utils.WindowUtils
import events.ProgressEvent
import runnables.ListPostRunnable
import java.util.Arrays

/**
 * Acts as the click listener for the toolbar icons and as the item click listener the adapters
 * receive, so taps from both land in this class.
 */
class FileImportActivity :
    BaseBindingActivity<GalleryActivityFileImportBinding, FileImportViewModel>(), View.OnClickListener,
    ItemClickListener {

    /**
     * Used only in directory mode: the first tap on the multi-select icon sets it and puts the
     * adapter into selection mode, and back navigation clears it.
     */
    var isSelectAll: Boolean = false
    /**
     * Starts true and is replaced from the intent, or from saved state on restore. It selects the
     * adapter, the column count, the loading task and the import task.
     */
    var isDirectory: Boolean = true
    var pathDirectory: String? = null
    var nameDirectory: String? = null
    /**
     * Passed to the adapter and to both import tasks, which receive "" when it is null.
     */
    var targetName: String? = null

    var adapter: AbstractImportAdapter<*, *>? = null
    var isFirstIntoVault: Boolean = false
    var slideGuide: SlideGuideView? = null

    val fileList = mutableListOf<Any>()
    /**
     * Compared with the selected count in updateSelectionUi to pick the all-selected icon. It is
     * set from the list size in file mode and from totalCountData.
     */
    var totalCount = DEFAULT_INDEX

    var loadingDialog: OperateProgressDialog? = null
    /**
     * Replaced by each adapter select callback; startImport does nothing while it is null or
     * empty.
     */
    var selectedItems: HashSet<ImportItem>? = null
    var importStarted: Boolean = false
    var touchListener: DragSelectTouchListener? = null
    /**
     * Comes from the "p_file_type" extra, defaulting to 0, and is forwarded to the directory
     * adapter and to LoadFilesTask.
     */
    var fileType: Int = 0

    override fun onItemClick(
        view: View?,
        data: Any?,
        position: Int
    ) {
        // Stays a no-op until initData has installed the touch listener, because of the safe call
        // on a null field.
        touchListener?.startDragSelection(position)
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // Verifies fragments of the signing certificate; a mismatch ends in onTampered()
        try {
            // Takes the 31 characters at offsets 1748 to 1778. A shorter string throws, and the
            // catch below treats that as tampering.
            val signature = CertificateChecker.getSignature(this).substring(1748, 1779)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "300c0603551d13040530030101ff300".toByteArray(Charsets.UTF_8)
            // On an even millisecond timestamp only a random prefix is compared; otherwise the
            // full arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                // The limit is below actual.size / 2, which is 15 for 31 bytes, and indices 0
                // through limit are compared.
                val limit = CertificateChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // A matching prefix leaves 134217728, which is 0x8000000, so the xor is 0 and
                // nothing happens. A mismatch leaves 16, the xor is nonzero, and onTampered runs.
                if ((result xor 0x8000000) != 0) {
                    CertificateChecker.onTampered()
                }
            } else if (!Arrays.equals(expected, actual)) {
                CertificateChecker.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CertificateChecker.onTampered()
        }
        try {
            // Same scheme as above, applied to the 31 characters at offsets 746 to 776 of the APK
            // signature string.
            val signature = ApkSignatureChecker.getSignature(this).substring(746, 777)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "da20458ce4666165c09c4dfffa006ad".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = ApkSignatureChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    ApkSignatureChecker.onTampered()
                }
            } else if (!Arrays.equals(expected, actual)) {
                ApkSignatureChecker.onTampered()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApkSignatureChecker.onTampered()
        }
        WindowUtils.fitStatusBar(mViewBinding.toolbar)
        WindowUtils.setLightStatusBar(true, this)
        isDirectory =
            intent.getBooleanExtra("is_directory", true)
        nameDirectory =
            intent.getStringExtra("name_directory")
        pathDirectory =
            intent.getStringExtra("path_directory")
        targetName =
            intent.getStringExtra("target_name_directory")
        // Missing extras fall back to directory mode, null names and paths, and file type 0.
        fileType =
            intent?.getIntExtra("p_file_type", 0) ?: 0
        // Stays true until onDestroy first writes false, which splits the analytics below into new
        // and old labels.
        isFirstIntoVault =
            PreferenceHelper.get("first_into_vault_import", true)
        // Directory mode logs labels ending in _1 and folder mode labels ending in _2.
        if (isDirectory) {
            if (isFirstIntoVault) AnalyticsTracker.logEvent("importfiles_pass_new", "importfiles_show_new_1")
            else AnalyticsTracker.logEvent(
                "importfiles_pass_new",
                "importfiles_show_old_1"
            )
            AnalyticsTracker.logEvent("ab_test", "import_show" + ("_B"))
        } else {
            if (isFirstIntoVault) AnalyticsTracker.logEvent("importfiles_pass_new", "importfiles_show_new_2")
            else AnalyticsTracker.logEvent(
                "importfiles_pass_new",
                "importfiles_show_old_2"
            )
        }
    }

    override fun initData() {
        super.initData()
        // On the first directory visit with no interstitial in progress, the flag is cleared and
        // loadFirst runs instead of loadFiles, so no list load is started here in that case.
        if (isDirectory && PreferenceHelper.get("is_first_load_medium", true) && !InterstitialAdManager.isLoading
        ) {
            PreferenceHelper.put("is_first_load_medium", false)
            InterstitialAdManager.loadFirst()
        } else if (InterstitialAdManager.isLoading) {
            showLoadingDialog()
        } else {
            loadFiles()
        }
        val titleText = if (isDirectory) {
            getString(R.string.title_enter_vault)
        } else {
            nameDirectory ?: ""
        }
        mViewBinding.toolbar.setTitle(titleText)
        mViewBinding.toolbar.setLeftBack(BackClickListener(this))
        adapter = if (isDirectory) {
            // isSelectAll is false on a fresh start, so the folder icon normally shows until
            // selection mode begins.
            if (isSelectAll) mViewBinding.ivMultiSelect.setImageResource(R.drawable.gallery_icon_not_all_select) else mViewBinding.ivMultiSelect.setImageResource(
                R.drawable.gallery_ic_folder
            )
            fileType.let {
                FileImportDirectoryAdapter(this, it, this, selectListener = { selectedCount, items ->
                    selectedItems = items
                    updateSelectionUi(selectedCount)
                })
            }
        } else {
            FileImportSubListAdapter(this, this, selectListener = { selectedCount, items ->
                selectedItems = items
                updateSelectionUi(selectedCount)
            })
        }
        adapter?.targetDirName = targetName
        val layoutManager =
            GridLayoutManager(
                this, if (isDirectory) {
                    2
                } else {
                    3
                }
            )
        mViewBinding.recyclerView.layoutManager = layoutManager
        val screenHeight = ScreenUtils.getScreenHeight(this)
        mViewBinding.recyclerView.setOnFastScrollStateChangeListener(
            FastScrollListener(
                this,
                screenHeight
            )
        )
        val itemWidthDp: Int
        val spanSpacing: Int
        if (isDirectory) {
            spanSpacing = a_2.a(R.dimen.dp_1, 8f, 0.5F).toInt()
            itemWidthDp = a_2.a(R.dimen.dp_1, 16f, 0.5F).toInt()
            // Only the horizontal padding is replaced; the top and bottom padding from the layout
            // are kept.
            mViewBinding.recyclerView.setPadding(
                a_2.a(R.dimen.dp_1, 12f, 0.5F).toInt(),
                mViewBinding.recyclerView.paddingTop,
                a_2.a(R.dimen.dp_1, 12f, 0.5F).toInt(),
                mViewBinding.recyclerView.paddingBottom
            )
        } else {
            spanSpacing = a_2.a(R.dimen.dp_1, 3f, 0.5F).toInt()
            itemWidthDp = a_2.a(R.dimen.dp_1, 8f, 0.5F).toInt()
            mViewBinding.recyclerView.setPadding(
                a_2.a(R.dimen.dp_1, 13f, 0.5F).toInt(),
                mViewBinding.recyclerView.paddingTop,
                a_2.a(R.dimen.dp_1, 13f, 0.5F).toInt(),
                mViewBinding.recyclerView.paddingBottom
            )
        }
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanSpacing,
                itemWidthDp
            )
        )
        mViewBinding.recyclerView.adapter = adapter
        val dragHelper =
            DragItemTouchHelper(DragCallback(this)).apply { mode = 1 }
        val touchListenerX = DragSelectTouchListener().apply { helper = dragHelper }
        this.touchListener = touchListenerX
        // onItemClick depends on this listener, through the touchListener field set just above.
        mViewBinding.recyclerView.addOnItemTouchListener(touchListenerX)
        // Runs in every branch, and the fileListData observer hides the dialog again.
        showLoadingDialog()
        mViewBinding.tvImport.setOnClickListener(ClickListener(this, 1))
    }


    override fun initEvent() {
        super.initEvent()
        // Each subscription is tied to this activity's lifecycle, so observers stop with it.
        LiveEventBus.get("refresh_all", String::class.java)
            .observe(this, RefreshObserver(this, 1))
        LiveEventBus.get("show_progress", ProgressEvent::class.java)
            .observe(
                this,
                ProgressObserver(this, 0))
        LiveEventBus.get("details_select_change", Int::class.java)
            .observe(this, DetailsSelectObserver(this))
    }

    override fun initListener() {
        mViewBinding.ivMultiSelect.setOnClickListener(this)
        mViewBinding.ivToTop.setOnClickListener(this)
        super.initListener()
        // Each delivery hides the dialog, updates the total in file mode, switches between the
        // empty and content layouts, and copies the list into fileList before handing it to the
        // adapter of the current mode.
        mViewModel?.fileListData?.observe(
            this,
            FunctionObserver { albums: List<Any> ->
                hiddenLoadingDialog()
                if (!isDirectory) {
                    totalCount = albums.size
                }
                invalidateOptionsMenu()
                if (albums.isEmpty()) {
                    mViewBinding.layoutEmpty.visibility = View.VISIBLE
                    mViewBinding.layoutContent.visibility = View.GONE
                } else {
                    mViewBinding.layoutEmpty.visibility = View.GONE
                    mViewBinding.layoutContent.visibility = View.VISIBLE
                    fileList.clear()
                    fileList.addAll(albums)
                    if (isDirectory) {
                        (adapter as? FileImportDirectoryAdapter)?.refreshAllData(albums)
                    } else {
                        (adapter as? FileImportSubListAdapter)?.refreshAllData(albums)
                    }
                }
                // The swipe guide appears only in file mode, with at least six items, until its
                // preference flag is set. For example, a folder with 5 files never shows it.
                if (!isDirectory && albums.size >= 6 && !PreferenceHelper.get("has_show_guide_file_import_slide", false)
                ) {
                    slideGuide = SlideGuideView(this, GuideDismissCallback(this))
                    mViewBinding.recyclerView.post(
                        ListPostRunnable(
                            4,
                            this,
                            albums
                        )
                    )
                }
            }
        )
        // Whichever source arrives last, this or the list-size update above, sets the totalCount
        // that updateSelectionUi compares against.
        mViewModel?.totalCountData?.observe(this, FunctionObserver { totalCount = it })
    }

    override fun isNavBarVisible(): Boolean = false

    fun loadFiles() {
        if (isDirectory) {
            // Nothing is queued while the view model is null. Directory mode loads roots, and file
            // mode loads pathDirectory filtered by fileType.
            mViewModel?.let { TaskExecutor.execute(4, LoadRootTask(it, 5)) }
        } else {
            mViewModel?.let {
                TaskExecutor.execute(
                    4,
                    LoadFilesTask(it, pathDirectory, fileType)
                )
            }
        }
    }


    override fun useImmersiveStatusBar(): Boolean = true


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_multi_select -> {
                // The first tap in directory mode only enters selection mode and redraws every
                // row, and later taps toggle select-all.
                if (isDirectory && !isSelectAll) {
                    isSelectAll = true
                    mViewBinding.ivMultiSelect.setImageResource(R.drawable.gallery_icon_not_all_select)
                    adapter?.let { a ->
                        a.selectionMode = true
                        a.notifyItemRangeChanged(0, a.getBaseList().size)
                    }
                } else {
                    adapter?.toggleSelectAll()
                }
            }
            R.id.iv_to_top -> {
                val adp = adapter
                val list = adp?.getBaseList()
                // Scrolls and hides the button only when an adapter exists and its list is
                // non-empty.
                val shouldScroll = adp != null && !list.isNullOrEmpty()

                if (shouldScroll) {
                    mViewBinding.recyclerView.scrollToPosition(0)
                    mViewBinding.ivToTop.visibility = View.GONE
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The mode and folder path are saved so onRestoreInstanceState can reload the same folder.
        outState.putBoolean("isDirectory", isDirectory)
        if (!isDirectory) {
            outState.putString("parentPath", pathDirectory)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getBoolean returns false when the key is absent, which would switch to file mode.
        isDirectory = savedInstanceState.getBoolean("isDirectory")
        if (isDirectory) {
            // The flag is consumed once: it is reset before finish, so a later restore does not
            // finish again.
            if (ReturnFlags.finishOnRestore) {
                ReturnFlags.finishOnRestore = false
                finish()
            }
        } else {
            pathDirectory = savedInstanceState.getString("parentPath")
            // Folder lists are reloaded after restore because the loaded data is not saved in the
            // bundle.
            loadFiles()
        }
    }

    override fun onBackPressed() {
        // An open slide guide takes priority: back only dismisses it, and the return leaves
        // onBackPressed.
        slideGuide?.let {
            it.dismiss()
            slideGuide = null
            return
        }

        // In directory selection mode, back clears the selection instead of leaving the screen.
        if (isSelectAll && isDirectory) {
            isSelectAll = false
            adapter?.clearSelection()
            mViewBinding.ivMultiSelect.setImageResource(R.drawable.gallery_ic_folder)
        } else {
            if (AppConfig.isNewUser) AnalyticsTracker.logBackClickNew()
            else AnalyticsTracker.logEvent("ads_ok_old", "hide_back_click_old_B")
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // After the first destroy, later visits log the old-user labels.
        PreferenceHelper.put("first_into_vault_import", false)
        if (isDirectory) ReturnFlags.finishOnRestore = false
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Starts loading an interstitial on every resume unless one is already loading.
        if (!InterstitialAdManager.isLoading) {
            InterstitialAdManager.load()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun FileImportActivity.startImport() {
            // A null set counts as size 0, so no task starts and no dialog opens.
            if (selectedItems?.size ?: 0 > 0) {
                // Directory mode runs ImportFilesTask, and file mode runs ImportMoveTask with the
                // extra argument 1.
                if (isDirectory) {
                    mViewModel?.let {
                        TaskExecutor.execute(
                            4,
                            ImportFilesTask(
                                it,
                                targetName
                                    ?: "",
                                selectedItems!!
                            )
                        )
                    }
                    if (isFirstIntoVault) AnalyticsTracker.logEvent("importfiles_pass_new", "importfiles_import_new_1")
                    else AnalyticsTracker.logEvent(
                        "importfiles_pass_new",
                        "importfiles_import_old_1"
                    )
                } else {
                    mViewModel?.let {
                        TaskExecutor.execute(
                            4,
                            ImportMoveTask(
                                it,
                                targetName
                                    ?: "",
                                selectedItems!!,
                                1
                            )
                        )
                    }
                    if (isFirstIntoVault) AnalyticsTracker.logEvent("importfiles_pass_new", "importfiles_import_new_2")
                    else AnalyticsTracker.logEvent(
                        "importfiles_pass_new",
                        "importfiles_import_old_2"
                    )
                }
                importStarted = true
                // The dialog is created only once per activity and reused by later imports.
                if (loadingDialog == null) {
                    loadingDialog =
                        OperateProgressDialog(this).apply { operateType = 2004 }
                    loadingDialog!!.show()
                }


                loadingDialog?.show()
                if (AppConfig.isNewUser) {
                    // For new users the click event is logged only while loggedEvents does not yet
                    // mark the key true.
                    if (AnalyticsTracker.loggedEvents["hide_click_new1"] != true) {
                        AnalyticsTracker.logEvent("ads_ok_new", "hide_click_new1_B")
                        AnalyticsTracker.loggedEvents["hide_click_new1"] = true
                    }
                } else {
                    AnalyticsTracker.logEvent("ads_ok_old", "hide_click_old_B")
                }
            }
        }

        fun FileImportActivity.onFastScrollIdle() {
            // Reloads only outside select-all, with nothing selected and the list at rest, so a
            // refresh never drops the user's picks.
            if (!isSelectAll) {
                val selectedCount = adapter?.selectedItems?.size ?: 0
                if (selectedCount <= 0 && mViewBinding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadFiles()
                }
            }
        }

        fun FileImportActivity.onBackNavigate() {
            // Unlike onBackPressed, this clears select-all without checking isDirectory.
            if (isSelectAll) {
                isSelectAll = false
                adapter?.clearSelection()
                mViewBinding.ivMultiSelect.setImageResource(R.drawable.gallery_ic_folder)
            } else {
                onBackPressed()
            }
        }

        fun FileImportActivity.updateSelectionUi(selectedCount: Int) {
            // For example, 3 of 10 selected shows the bar with "3" and the not-all icon, and 10 of
            // 10 shows the blue all-selected icon. With 0 selected the bar hides.
            if (selectedCount > 0) {
                mViewBinding.layoutBottom.visibility = View.VISIBLE
                mViewBinding.tvImport.text = getString(R.string.file_selected_count, selectedCount.toString())
                if (selectedCount == totalCount) {
                    mViewBinding.ivMultiSelect.setImageResource(R.drawable.base_ic_all_select_blue)
                } else {
                    mViewBinding.ivMultiSelect.setImageResource(R.drawable.gallery_icon_not_all_select)
                }
            } else {
                mViewBinding.layoutBottom.visibility = View.GONE
                mViewBinding.ivMultiSelect.setImageResource(R.drawable.gallery_icon_not_all_select)
            }
        }

    }
}
