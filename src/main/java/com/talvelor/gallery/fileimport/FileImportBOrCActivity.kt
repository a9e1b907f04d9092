/*
 * Shows a three-column grid of ImageBean items where the user picks items, can choose a folder
 * from a popup, and hands the selection to ScanPathRunnable. initData shows a loading dialog and
 * then either starts DataCompareScheduler's insert or runs MediaListLoader on a thread pool.
 * listData updates go to ThemeOrImportDispatcher, and onMediaListLoaded fills the adapter, hides
 * the loading dialog and may post the slide guide. onItemSelectChanged and onItemsSelectChanged
 * keep selectedItems in step and call updateSelectedCount, which shows or hides the bottom bar.
 * Several clicks send LockReporter events whose suffix comes from comeFrom and position.
 */
package com.talvelor.gallery.fileimport

import androidx.lifecycle.Observer
import app.analytics2.LockReporter
import app.download5.ViewClickHandler
import app.dragselect.DragSelectTouchListener
import app.dragselect.ItemBinder
import app.dragselect.SelectionDelegate
import app.intent.IntentActions
import app.lock.listeners.HapticUtils
import app.lock.pin.PinPageCallback
import app.media.ProgressEvent
import app.scan.observers.ThemeOrImportDispatcher
import app.ui.callbacks.DelayedRunnable
import app.ui.listener2.ActivityChangeObserver
import app.ui.listener2.ThemeClickAction2
import app.util.ProtoFactory
import app.util6.NavBarUtils
import app.util6.PermissionUtils
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import app.gallery.fileimport.MediaListLoader
import app.gallery.fileimport.ScanPathRunnable
import listeners.DebounceClickListener
import gallery.bean.ImageBean
import gallery.ui.AdapterClickListener
import gallery.ui.ActivityObserver
import gallery.ui.FastScrollStateListener
import gallery.ui.FolderSelectListener
import gallery.ui.GuideCallback
import gallery.ui.ImageSelectionHandler
import gallery.ui.ImportStatusObserver
import gallery.ui.PopupDismissListener
import gallery.ui.SelectionCallback
import gallery.ui.SpacingItemDecoration
import guide2.GuideOverlay
import popup.FolderPopup
import popup.FolderScrollListener
import app.compare.DataCompareScheduler
import tasks.ActivityTask
import tasks.ArgumentTask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.gallery.R
import com.talvelor.gallery.databinding.GalleryActivityFileImportBBinding
import com.talvelor.gallery.databinding.GallerySelectedFolderListBBinding
import com.talvelor.gallery.fileimport.adapter.DirectoryPopListBAdapter
import com.talvelor.gallery.fileimport.adapter.FileImportNewAdapter
import com.talvelor.gallery.fileimport.vm.FileImportViewModel

/**
 * As an ItemBinder, the activity receives bind calls and turns each one into the start of a drag
 * selection at that position.
 */
class FileImportBOrCActivity :
    ViewModelActivity<GalleryActivityFileImportBBinding, FileImportViewModel>(),
    ItemBinder<ImageBean> {

    companion object {

        /**
         * Used as the fallback file type when the intent has no "p_file_type" extra.
         */
        const val DEFAULT_FLAG = 0x00

        @JvmStatic
        fun showSlideGuide(activity: FileImportBOrCActivity, list: List<ImageBean>) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                val guide = activity.guideDialog
                if (guide != null) {
                    val recyclerView = activity.mViewBinding.recyclerView
                    // subList returns a view of the first six beans backed by the original list,
                    // not a copy.
                    val items = list.subList(0, 6)
                    val root = activity.mViewBinding.root as ViewGroup
                    guide.show(null, recyclerView, items, root)
                }
            }
        }

        @JvmStatic
        fun onItemSelectChanged(activity: FileImportBOrCActivity, state: Int, bean: ImageBean?) {
            activity.mViewBinding.imageViewThree.isSelected = state == 1
            if (bean == null) {
                return
            }
            val selectedItems = activity.selectedItems
            if (bean.isSelect) {
                // Adding to a HashSet ignores duplicates, so selecting the same bean twice leaves
                // the count unchanged.
                selectedItems.add(bean)
                // Any new selection sends the destination back to "Default", dropping a folder
                // picked earlier in the popup.
                activity.selectedFolder = activity.defaultFolder
            } else {
                selectedItems.remove(bean)
            }
            activity.updateSelectedCount(selectedItems.size)
        }

        @JvmStatic
        fun onItemsSelectChanged(activity: FileImportBOrCActivity, state: Int, beans: HashSet<ImageBean>) {
            activity.mViewBinding.imageViewThree.isSelected = state == 1
            val selectedItems = activity.selectedItems
            if (state == 1) {
                selectedItems.addAll(beans)
                activity.selectedFolder = activity.defaultFolder
            } else {
                selectedItems.removeAll(beans)
            }
            activity.updateSelectedCount(selectedItems.size)
        }

        @JvmStatic
        fun onMediaListLoaded(activity: FileImportBOrCActivity, list: List<ImageBean>) {
            // Pairs with the showLoadingDialog call in initData.
            activity.hiddenLoadingDialog()
            activity.mViewBinding.imageViewFour.visibility = View.GONE
            activity.adapter?.refreshAllData(list)
            // Posting makes ActivityTask run on a later main-thread message, after refreshAllData
            // has returned.
            activity.mViewBinding.recyclerView.post(ActivityTask(activity, 1))
            // The slide guide is shown once, and only when there are enough items to demonstrate it
            if (list.size >= 6 && activity.guideDialog == null) {
                // Comparing with != true means a null store, or any non-true result, still lets
                // the guide be created.
                if (ProtoFactory.store?.a("has_show_guide_file_import_slide", false) != true) {
                    // guideDialog is assigned before the posted task runs, so a second load
                    // arriving in the meantime fails the null check and creates no second overlay.
                    activity.guideDialog = GuideOverlay(activity, GuideCallback(activity, 0))
                    activity.mViewBinding.recyclerView.post(ArgumentTask(3, activity, list))
                }
            }
        }

        @JvmStatic
        fun scrollToTop(activity: FileImportBOrCActivity) {
            // A null adapter or an empty list gives 0, making the call a no-op.
            val itemCount = activity.adapter?.baseList?.size ?: 0
            if (itemCount > 0) {
                activity.mViewBinding.recyclerView.scrollToPosition(0)
            }
        }

        @JvmStatic
        fun reloadIfIdle(activity: FileImportBOrCActivity) {
            // Reload only when nothing is selected and the list is not being scrolled
            if (activity.selectedItems.size <= 0
                && activity.mViewBinding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
            ) {
                // MediaListLoader receives the view model and the current fileType, so a reload
                // keeps the filter that came from the intent.
                ThreadUtils.executeOnPool(4, MediaListLoader(activity.mViewModel, activity.fileType))
            }
        }
    }

    /**
     * Null until initCreate builds it; every reader uses safe calls.
     */
    @JvmField var adapter: FileImportNewAdapter? = null
    /**
     * Assigned in initCreate; bind uses it to start drag selection.
     */
    private var itemTouchHelper: DragSelectTouchListener? = null

    /**
     * Taken from the "target_name_directory" extra. When it is non-null, it wins over
     * selectedFolder in the title click.
     */
    private var targetDirectory: String? = null
    /**
     * Starts as "Default" and is reset to defaultFolder whenever items are selected.
     */
    private var selectedFolder = "Default"
    private val defaultFolder = "Default"

    /**
     * Membership relies on ImageBean's equals/hashCode, and its size is the count shown in the
     * title.
     */
    private val selectedItems = HashSet<ImageBean>()

    /**
     * Read from the intent in initCreate and passed to every MediaListLoader run.
     */
    private var fileType: Int = DEFAULT_FLAG
    /**
     * While this is non-null, onBackPressed sends back presses to the guide instead of closing the
     * screen.
     */
    var guideDialog: GuideOverlay? = null

    /**
     * Created on the first subtitle click and reused afterwards, including its inflated binding.
     */
    var folderPopup: FolderPopup? = null
    /**
     * comeFrom and position come from intent extras. A comeFrom of -1 means the extra was absent,
     * and then no "hide_details" event is sent.
     */
    var comeFrom = -1
    var position = -1


    override fun initEvent() {
        super.initEvent()
        // Every observer here is tied to this activity's lifecycle.
        LiveEventBus.get("refresh_all", String::class.java).observe(this,ImportStatusObserver(this))

        mViewModel.listData.observe(this, Observer<List<ImageBean>> { ThemeOrImportDispatcher(this, 2).invoke(it) })

        LiveEventBus.get("show_progress", ProgressEvent::class.java)
            .observe(this, ActivityObserver(this, 0) as Observer<ProgressEvent>)

        LiveEventBus.get("details_select_change", Int::class.java)
            .observe(this, (ActivityChangeObserver(this,1) as Observer<Int>))
    }

    override fun fitImmersiveBySelf() = true

    /**
     * Extras must be read before the adapter and loaders use fileType. The grid, adapter, spacing,
     * fast-scroll listener and drag-select listener are then wired onto the single recyclerView.
     */
    override fun initCreate(savedInstanceState: Bundle?) {

        NavBarUtils.adjustForNavBar(mViewBinding.subtitleText)

        targetDirectory = intent?.getStringExtra("target_name_directory")
        // getIntExtra already returns the default for a missing key, and the elvis only covers a
        // null intent.
        fileType =intent?.getIntExtra("p_file_type", DEFAULT_FLAG) ?: DEFAULT_FLAG
        comeFrom = intent?.getIntExtra("p_come_from", -1) ?: -1
        position = intent?.getIntExtra("p_position", -1) ?: -1
        val layoutManager = GridLayoutManager(this, 3)
        mViewBinding.recyclerView.layoutManager = layoutManager
        adapter = FileImportNewAdapter(
            this,
            this,
            ImageSelectionHandler(this)
        ).also {
            // Selection changes from the adapter are forwarded to ThemeClickAction2 with the state
            // and the affected items.
            it.selectionListener = { state, items -> ThemeClickAction2(this, 1).invoke(state, items) }
        }
        mViewBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration()
        )
        // The real screen height, including system bars, is handed to the fast-scroll listener.
        val height = ScreenUtils.getScreenRealHeight(this)
        mViewBinding.recyclerView.setOnFastScrollStateChangeListener(
            FastScrollStateListener(this, height)
        )

        mViewBinding.recyclerView.adapter = adapter
        // The SelectionCallback is wrapped in a SelectionDelegate and becomes the drag listener's
        // callback. Drag selection then begins only when bind calls startSelection.
        val delegate = SelectionDelegate(
           SelectionCallback(this)
        )
        itemTouchHelper = DragSelectTouchListener().apply {
            listener = delegate
        }
        // The !! holds because itemTouchHelper was assigned on the line above.
        mViewBinding.recyclerView.addOnItemTouchListener(itemTouchHelper!!)
        // Caps the subtitle width at the screen width minus the value returned by scaledDimension
        // for common110dp.
        mViewBinding.subtitleText.maxWidth =
            ScreenUtils.getScreenWidth(this) - HapticUtils.scaledDimension(R.dimen.common110dp, 128f, 0.5f).toInt()
    }


    override fun initData() {
        // The dialog stays up until onMediaListLoaded hides it.
        showLoadingDialog()
        // Comparing with != false makes a null store count as a first load. The whole expression
        // is also false whenever the scheduler is already running.
        val shouldRunInitialInsert = (
                ProtoFactory.store?.a("is_first_load_medium", true) != false
                        ) && !DataCompareScheduler.running

        // There are three outcomes: a first load starts the scheduler's insert, a later load runs
        // MediaListLoader directly, and a running scheduler makes initData start nothing.
        if (shouldRunInitialInsert) {
            DataCompareScheduler.startInsertIfNeeded()
        } else if (!DataCompareScheduler.running) {
            ThreadUtils.executeOnPool(4,MediaListLoader(mViewModel, fileType ))
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so revoking storage access while the screen is in the
        // background closes it on return.
        if (!PermissionUtils.hasStoragePermission()){
            finish()
        }
    }

    /**
     * Back is handled in priority order: the guide, then the folder popup, then the analytics
     * event and the normal close.
     */
    override fun onBackPressed() {
        val guide = guideDialog
        if (guide != null) {
            // While the guide is visible, back either advances it to the next stage or closes it
            if (guide.stage == 1) {
                val anchor = guide.importAnchor
                if (anchor != null) {
                    val items = guide.importItems
                    if (items != null) {
                        guide.showImportSlide(anchor, items)
                        return
                    }
                }
            }
            guide.onAction.invoke()
            return
        }
        val popup = folderPopup
        // dismiss() returns whether it handled the press, and only a true result stops the
        // activity from closing.
        if (popup != null && popup.dismiss()) {
            return
        }
        // With a pending change, "hide_back_click_new" is sent once, guarded by its entry in
        // reportedFlags. Otherwise "hide_back_click_old" is sent on every back press.
        if (IntentActions.hasPendingChange) {
            if (LockReporter.reportedFlags["hide_back_click_new"] != true) {
                LockReporter.sendEvent("ads_ok_new", "hide_back_click_new")
                LockReporter.reportedFlags["hide_back_click_new"] = true
            }
        } else {
            LockReporter.sendEvent("ads_ok_old", "hide_back_click_old")
        }
        super.onBackPressed()
    }

    /**
     * mFilterClick is overridden instead of onClick, and the one listener is shared by several
     * views with dispatch by view id.
     */
    private val filterClickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View?) {
            val activity = this@FileImportBOrCActivity
            when (v?.id) {
                R.id.back_button -> activity.onBackPressed()
                R.id.image_view_four -> {
                    // This has the same empty check as scrollToTop, so with no items the button
                    // stays visible.
                    val itemCount = activity.adapter?.baseList?.size ?: 0
                    if (itemCount > 0) {
                        mViewBinding.recyclerView.scrollToPosition(0)
                        mViewBinding.imageViewFour.isVisible = false
                    }
                }

                R.id.subtitle_text, R.id.image_view_two -> {
                    // The popup is built on the first open from the view model's directories at
                    // that moment.
                    if (activity.folderPopup == null) {
                        val selectListener = FolderSelectListener(activity)
                        val dialog = FolderPopup(
                            mViewModel.directories,
                            selectListener
                        ).apply {
                            dismissListener = PopupDismissListener(activity)
                        }
                        activity.folderPopup = dialog
                    }
                    val dialog = activity.folderPopup
                    if (dialog != null) {
                        val thisActivity = activity.thisActivity()
                        val anchor = mViewBinding.subtitleText
                        val contentView = thisActivity.findViewById<View>(android.R.id.content)
                        // Inflation and the wiring of adapter, close listener and scroll listener
                        // happen only once per popup instance.
                        if (dialog.binding == null) {
                            dialog.binding =
                                GallerySelectedFolderListBBinding.inflate(
                                    LayoutInflater.from(
                                        thisActivity
                                    )
                                )
                            dialog.binding?.let { binding ->
                                val layoutManager = LinearLayoutManager(thisActivity)
                                val recyclerView = binding.recyclerView
                                recyclerView.layoutManager = layoutManager
                                dialog.adapter = DirectoryPopListBAdapter(
                                    thisActivity,
                                    PinPageCallback(dialog)
                                )
                                val closePopupListener = ViewClickHandler(dialog, 1)
                                binding.container.setOnClickListener(closePopupListener)
                                recyclerView.adapter = dialog.adapter
                                dialog.adapter?.refreshAllData(dialog.directories)
                                recyclerView.addOnScrollListener(
                                    FolderScrollListener(
                                        binding
                                    )
                                )
                            }
                        }
                        dialog.binding?.let {
                            val containerView = it.root
                            dialog.dismiss()
                            // If android.R.id.content is not a FrameLayout, the container is not
                            // attached, but the runnable below is still posted.
                            if (contentView is FrameLayout) {
                                // Both -1 values are MATCH_PARENT, so the container covers the
                                // whole content frame.
                                val rootParams = FrameLayout.LayoutParams(-1, -1)
                                // anchor.bottom is the subtitle's bottom edge within its parent.
                                // The list and the scroll bar both start there: with a bottom of
                                // 200 px, both top margins become 200.
                                val topMarginListBinding = anchor.bottom



                                val listParams = it.recyclerView.layoutParams
                                if (listParams is ViewGroup.MarginLayoutParams) {
                                    listParams.topMargin = topMarginListBinding
                                    // Assigning layoutParams again makes the view pick up the
                                    // changed margin.
                                    it.recyclerView.layoutParams = listParams
                                }


                                val lineParams = it.scrollBar.layoutParams
                                if (lineParams is ViewGroup.MarginLayoutParams) {
                                    lineParams.topMargin = topMarginListBinding
                                    it.scrollBar.layoutParams = lineParams
                                }



                                contentView.addView(containerView, rootParams)
                            }
                            it.recyclerView.post(DelayedRunnable(it, 3))
                        }
                    }
                    // imageViewOne is turned 180 degrees while the popup is open.
                    activity.mViewBinding.imageViewOne.rotation = 180f
                }

                R.id.title_text -> {
                    // The destination is targetDirectory when present, otherwise selectedFolder,
                    // and the live selectedItems set is passed along.
                    ThreadUtils.executeOnPool(4,
                        ScanPathRunnable(
                            mViewModel,
                            activity.targetDirectory ?: activity.selectedFolder,
                            activity.selectedItems
                        )
                    )
                    // The suffix is the comeFrom prefix plus the position part. position 0, 1 and
                    // other give "_folders", "_files" and "_list"; comeFrom 0, 1 and 2 give
                    // "_allfiles", "_photos" and "_videos", and any other value gives "_vault"
                    // with no position part. For example, comeFrom 1 with position 0 gives
                    // "hide_click1_photos_folders".
                    var extension = "_allfiles"
                    if(IntentActions.hasPendingChange){
                        // The flag lookup returns Boolean?, and only a stored true skips the send.
                        // A missing key sends the event once and then records it.
                        LockReporter.reportedFlags["hide_click_new"].apply {
                            if (this == true)return@apply
                            LockReporter.sendEvent("ads_ok_new","hide_click_new")
                            LockReporter.reportedFlags["hide_click_new"] = true
                        }

                        if (activity.comeFrom != -1) {
                            val number = when (activity.position) {
                                0 -> {
                                    "_folders"
                                }

                                1 -> {
                                    "_files"
                                }

                                else -> {
                                    "_list"
                                }
                            }

                            extension = when (activity.comeFrom) {
                                0 -> {
                                    "_allfiles$number"
                                }

                                1 -> {
                                    "_photos$number"
                                }

                                2 -> {
                                    "_videos$number"
                                }

                                else -> {
                                    "_vault"
                                }
                            }

                            // "hide_click1" carries the first suffix only, because later clicks
                            // find the flag already set.
                            LockReporter.reportedFlags["hide_click1"].apply {
                                if (this == true)return@apply
                                LockReporter.sendEvent("hide_details", "hide_click1" + extension)
                                LockReporter.reportedFlags["hide_click1"] = true
                            }
                        }

                    }else{
                        LockReporter.sendEvent("ads_ok_old","hide_click_old")
                        if (activity.comeFrom != -1) {
                            val number = when (activity.position) {
                                0 -> {
                                    "_folders"
                                }

                                1 -> {
                                    "_files"
                                }

                                else -> {
                                    "_list"
                                }
                            }

                            extension = when (activity.comeFrom) {
                                0 -> {
                                    "_allfiles$number"
                                }

                                1 -> {
                                    "_photos$number"
                                }

                                2 -> {
                                    "_videos$number"
                                }

                                else -> {
                                    "_vault"
                                }
                            }

                            // Unlike the pending-change path, "hide_click2" is sent on every click
                            // with a valid comeFrom.
                            LockReporter.sendEvent("hide_details", "hide_click2" + extension)
                        }
                    }
                }
            }
        }
    }

    /**
     * imageViewThree gets its own AdapterClickListener, and the other views share the debounced
     * filterClickListener.
     */
    override fun initListener() {
        mViewBinding.imageViewTwo.setOnClickListener(filterClickListener)
        mViewBinding.imageViewThree.setOnClickListener(
          AdapterClickListener(this,0)
        )
        mViewBinding.imageViewFour.setOnClickListener(filterClickListener)

        mViewBinding.titleText.setOnClickListener(filterClickListener)
        mViewBinding.subtitleText.setOnClickListener(filterClickListener)
        mViewBinding.imageViewOne.setOnClickListener(filterClickListener)
    }

    /**
     * Events fire only when the bar goes from GONE to visible. For example, counts 0→1 send an
     * event, while 1→2 only rewrites the title. A count of 0 or less hides the bar again, so the
     * next selection counts as a new transition.
     */
    private fun updateSelectedCount(count: Int) {
        if (count > 0) {
            if (mViewBinding.frameLayout.visibility == View.GONE) {
                mViewBinding.frameLayout.isVisible = true
                var stringBuilder = "_vault"
                if(IntentActions.hasPendingChange){
                    if (comeFrom != -1) {
                        val number = when (position) {
                            0 -> {
                                "_folders"
                            }

                            1 -> {
                                "_files"
                            }

                            else -> {
                                "_list"
                            }
                        }

                        stringBuilder = when (comeFrom) {
                            0 -> {
                                "_allfiles$number"

                            }

                            1 -> {
                                "_photos$number"

                            }

                            2 -> {
                                "_videos$number"

                            }

                            else -> {
                                "_vault"
                            }
                        }
                        // "hide_show1" is reported once, through the same reportedFlags guard used
                        // for the click events.
                        LockReporter.reportedFlags["hide_show1"].apply {
                            if (this == true) return@apply
                            LockReporter.sendEvent("hide_details", "hide_show1" + stringBuilder)
                            LockReporter.reportedFlags["hide_show1"] = true
                        }


                    }


                }else{
                    if (comeFrom != -1) {
                        val number = when (position) {
                            0 -> {
                                "_folders"
                            }

                            1 -> {
                                "_files"
                            }

                            else -> {
                                "_list"
                            }
                        }

                        stringBuilder = when (comeFrom) {
                            0 -> {
                                "_allfiles$number"

                            }

                            1 -> {
                                "_photos$number"

                            }

                            2 -> {
                                "_videos$number"

                            }

                            else -> {
                                "_vault"
                            }
                        }

                        // On this path the event is sent on every GONE-to-visible transition with
                        // a valid comeFrom.
                        LockReporter.sendEvent("hide_details", "hide_show2" + stringBuilder)
                    }
                }
            }
            // The title shows the current count through the hide_string format resource.
            mViewBinding.titleText.text = getString(R.string.hide_string, count.toString())
        } else {
            mViewBinding.frameLayout.isVisible = false
        }
    }

    override fun bind(root: ConstraintLayout, item: Any?, position: Int) {
        // A null itemTouchHelper, before initCreate, makes this a no-op.
        itemTouchHelper?.startSelection(position)
    }
}
