/*
 * Lets the user browse device media in tabs, select items and move them into a target directory.
 * initCreate reads the intent extras, and initData starts a background LoadMediaTask that fills
 * the view model. initEvent then reacts to the view model's LiveData and to event-bus messages:
 * the full media list builds or refreshes the pager and may start a guide, and the filtered list
 * refreshes the adapter. The title popup runs FilterMediaTask and records tabType, and the hide
 * button passes the adapter's selection to ImportMoveTask. pagerAdapter is null until the first
 * media list arrives, so calls on it before then do nothing.
 */
package com.talvelor.gallery.fileimport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import applock.lockapps.fingerprint.password.applocker.R
import callback.FileImportAdapterCallback
import callback.FilterPopupListener
import callback.ImportPageChangeCallback
import callback.ImportTabSelectedListener
import click.FilterClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseBindingActivity
import com.talvelor.gallery.databinding.GalleryActivityFileImportDBinding
import com.talvelor.gallery.databinding.GalleryTabViewImportBinding
import com.talvelor.gallery.fileimport.adapter.FileImportVpAdapter
import com.talvelor.gallery.fileimport.vm.FileImportViewModel
import app.m3u8.AppConfig
import event.ProgressEvent
import guide.SlideGuideView
import hide.ImportMoveTask
import popup.FileTypeFilterPopup
import prefs.PreferenceHelper
import resource.ResourceUtils
import task.FilterMediaTask
import task.LoadMediaTask
import utils.ScreenUtils
import utils.TaskExecutor
import utils.WindowUtils

/**
 * Lets the user pick media files and move them into the target directory.
 */
class FileImportDActivity : BaseBindingActivity<GalleryActivityFileImportDBinding, FileImportViewModel>() {

    companion object {
        const val DEFAULT_FILTER = 0
    }

    // Directory name
    private var targetDirectory: String? = null
    /**
     * Directory name handed to ImportMoveTask when the intent carries no "target_name_directory"
     * extra.
     */
    private var defaultDirectoryName = "Default"
    private var defaultLabel = "Default"

    // Selected file type filter
    private var tabType = 0

    /**
     * Created on the first mediaListLiveData emission; until then selectedItems reads as null and
     * counts as zero selections.
     */
    private var pagerAdapter: FileImportVpAdapter? = null
    private var pendingIndex: Int = DEFAULT_FILTER

    // File type filter popup
    private var filterPopup: FileTypeFilterPopup? = null

    private var guideDialog: SlideGuideView? = null

    /**
     * Set once from the intent. Values 1 and 2 lock the screen to one type (photos or videos, per
     * the listener branches); any other value lets the user switch types through the title popup.
     */
    private var fileType = 0

    override fun initCreate(savedInstanceState: Bundle?) {
        // Adjust the title for the status bar
        WindowUtils.fitStatusBar(mViewBinding.tvTitle)
        WindowUtils.setStatusBarLightMode(true, this)

        // Gets the current directory name
        targetDirectory = intent.getStringExtra("target_name_directory")

        // Get file type
        fileType = intent?.getIntExtra("p_file_type", 0) ?: 0

        // tabType still holds its initial 0 at this point, so the else branch supplies the "_All"
        // suffix.
        if (AppConfig.isNewUser) {
            AnalyticsTracker.logEvent(
                    "ads_ok_new",
                    "hide_type_click_new" + when (tabType) {
                        1 -> "_Photos"
                        2 -> "_Videos"
                        else -> "_All"
                    })
        }

    }

    /**
     * The loading dialog shown here is hidden by the mediaListLiveData observer in initEvent. On
     * the first run, while no ad is loading, the flag is cleared and an ad load starts instead of
     * a media load. On later runs a LoadMediaTask starts only while no ad is loading, so an ad
     * that is still loading means this method starts no media load.
     */
    override fun initData() {
        // Show Loading
        showLoadingDialog()

        // Click import loading ad
        if (PreferenceHelper.getBoolean("is_first_load_medium", true) && !InterstitialAdManager.isLoading) {
            // Set the first load false
            PreferenceHelper.putValue("is_first_load_medium", false)
            // Load the ad immediately
            InterstitialAdManager.loadAd()

        } else {
            if (!InterstitialAdManager.isLoading) {
                // Reload files
                TaskExecutor.execute(4, LoadMediaTask(fileType, mViewModel))
            }
        }

    }

    /**
     * Back, hide and the title/arrow all share clickListener, so they go through its
     * repeated-click filter; the multi-select button uses its own lambda.
     */
    override fun initListener() {
        // Return
        mViewBinding.ivBack.setOnClickListener(clickListener)

        // Multi-select switch
        mViewBinding.ivMultiSelect.setOnClickListener {
            // Broadcasts the current tabType and hides the button; a "details_select_change" event
            // observed in initEvent makes it visible again.
            LiveEventBus.get("show_multi_select_mode", Int::class.java).post(tabType)
            mViewBinding.ivMultiSelect.visibility = View.INVISIBLE
        }

        // Hide
        mViewBinding.tvHide.setOnClickListener(clickListener)

        // For fileType 1 or 2 the title gets no click listener and the arrow is hidden, so the
        // filter popup can never open. For any other value the title and arrow both open it.
        when (fileType) {
            1 -> {
                // Photo
                mViewBinding.tvTitle.text = ResourceUtils.getString(2131821310)
                mViewBinding.ivArrow.visibility = View.GONE
            }
            2 -> {
                // Video
                mViewBinding.tvTitle.text = ResourceUtils.getString(2131821506)
                mViewBinding.ivArrow.visibility = View.GONE
            }
            else -> {
                // All browsing
                mViewBinding.tvTitle.setOnClickListener(clickListener)
                mViewBinding.ivArrow.setOnClickListener(clickListener)
            }
        }
    }

    override fun initEvent() {

        // Reload the files unless some are selected
        LiveEventBus.get("refresh_all", String::class.java).observe(this) {
            // With no adapter yet or an empty selection the count is 0 and the list reloads. Any
            // selected item skips the reload, leaving the current list and selection in place.
            val selectedCount = pagerAdapter?.selectedItems?.size ?: 0
            if (selectedCount <= 0) {
                TaskExecutor.execute(4, LoadMediaTask(fileType, mViewModel))
            }
        }

        // Load the album
        mViewModel.mediaListLiveData.observe(this) { albumData ->

            // Set view pager data
            setupViewPager()

            // Each guide target stays null unless its condition below holds; the guide is created
            // only when at least one is set.
            var guideView1: TabLayout? = null
            var guideView2: ViewPager2? = null
            var guideData: List<*>? = null

            // More than three tabs and the tab guide has not been shown yet
            if (mViewModel.tabTitles.size > 3 && !PreferenceHelper.getBoolean("has_show_guide_file_tab", false)) {
                guideView1 = mViewBinding.tlTab
                // The tab flag is written once the tab layout's message queue runs, so the tab
                // guide is offered only while the flag is still false.
                mViewBinding.tlTab.post {
                    PreferenceHelper.putValue("has_show_guide_file_tab", true)
                }
            }

            // At least six files and the slide guide has not been shown yet
            if (albumData.size >= 6 && !PreferenceHelper.getBoolean("has_show_guide_file_import_slide", false)) {
                guideView2 = mViewBinding.vpData
                // The size check guarantees six elements for subList(0, 6). The result is a view
                // backed by albumData rather than a copy.
                guideData = albumData.subList(0, 6)
            }

            if (guideView1 != null || guideView2 != null) {
                // Show guide
                guideDialog = SlideGuideView(this, ImportGuideListener(this))
                mViewBinding.vpData.post {
                    guideDialog?.showGuide(guideView1, guideView2, guideData)
                }
            }

            // Runs on every media list emission, including reloads from "refresh_all", and closes
            // the dialog opened in initData.
            hiddenLoadingDialog()
        }

        // Refresh the file list
        mViewModel.filteredListLiveData.observe(this) { data ->
            pagerAdapter?.refreshData(data, mViewModel.groupedMedia, mViewModel.tabTitles)
        }

        // Show the loading screen
        LiveEventBus.get("show_progress", ProgressEvent::class.java).observe(this) {
            val progress = it.progress
            val total = it.total
            // Example: progress 3 with total 10 shows a 3/10 progress dialog. Progress 10 with
            // total 10, or any value past the total, hides it instead.
            if (progress >= total) {
                hiddenErrorLoadingDialog()
            } else {
                showProgressLoadingDialog(progress, total)
            }
        }

        // Select to switch
        LiveEventBus.get("details_select_change", Int::class.java).observe(this) {
            mViewBinding.ivMultiSelect.visibility = View.VISIBLE
        }
    }

    override fun useImmersiveStatusBar() = true

    override fun isNavBarVisible() = false

    /**
     * While a guide is open, the first back press only hides it and clears the field. A later
     * press logs the new-user or old-user event and finishes through super.
     */
    override fun onBackPressed() {
        // Let the guide consume the back press
        if (guideDialog != null) {
            guideDialog?.hideGuide()
            guideDialog = null
            // Intercepts the current return
            return
        }

        if (AppConfig.isNewUser) {
            AnalyticsTracker.logHideBackClickNew()
        } else {
            AnalyticsTracker.logEvent("ads_ok_old", "hide_back_click_old_B")
        }

        super.onBackPressed()
    }

    /**
     * Set view pager
     */
    private fun setupViewPager() {
        // Determine if the current adapter is already bound to the view
        if (mViewBinding.vpData.adapter != null) {
            // Refresh Adapter data
            pagerAdapter?.refreshData(mViewModel.mediaList, mViewModel.groupedMedia, mViewModel.tabTitles)

        } else {
            // Disable ViewPager2 slide
            mViewBinding.vpData.setUserInputEnabled(false)
            // Callback handed to the adapter
            val newAdapter = FileImportAdapterCallback(this)
            // Instantiate Adapter
            pagerAdapter = FileImportVpAdapter(this, newAdapter)
            // Adding a Page Change Callback
            mViewBinding.vpData.registerOnPageChangeCallback(ImportPageChangeCallback(this))
            // Set the view pager adapter
            mViewBinding.vpData.adapter = pagerAdapter

            // Link the TabLayout and the ViewPager2 together
            val tabLayout = mViewBinding.tlTab
            // Only reached on the first call, while the pager has no adapter, so the mediator and
            // listeners are attached once.
            val viewPager = mViewBinding.vpData

            // The mediator asks for a tab per adapter position. Positions outside tabTitles keep a
            // default tab with no custom view.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                if (position >= 0 && position < mViewModel.tabTitles.size) {
                    val title = mViewModel.tabTitles[position]
                    // Each tab gets a newly inflated custom view; the title is set on its text
                    // view.
                    val tabBinding = GalleryTabViewImportBinding.inflate(LayoutInflater.from(this))
                    val tvTabName = tabBinding.tvTabName
                    tvTabName.text = title
                    // Caps the tab label width at 40.53% of the screen. Example: a 1080 px wide
                    // screen gives 437.724, truncated to 437 px.
                    tvTabName.maxWidth = (ScreenUtils.getScreenWidth(this) * 0.4053f).toInt()
                    tab.customView = tabBinding.root
                }
            }.attach()

            // Listen for tab selections
            mViewBinding.tlTab.addOnTabSelectedListener(ImportTabSelectedListener(this))

            // Pushes the current list into the adapter that was just attached, matching the
            // refresh done in the other branch.
            pagerAdapter?.refreshData(mViewModel.mediaList, mViewModel.groupedMedia, mViewModel.tabTitles)
        }
    }

    // Click listener that filters repeated clicks
    private val clickListener = object : FilterClickListener() {
        // Dispatches on the clicked view's id; a null view or an unknown id does nothing.
        override fun mFilterClick(view: View?) {
            when (view?.id) {
                R.id.iv_back -> {
                    onBackPressed()
                }
                R.id.tv_title, R.id.iv_arrow -> {
                    // The popup is built on the first title or arrow click and reused afterwards,
                    // so its callbacks are set only once.
                    if (filterPopup == null) {
                        // Create filters
                        filterPopup = FileTypeFilterPopup().apply {
                            activity = thisActivity()
                            // The selected index drives three things: the filter task, the title
                            // text, and tabType. tabType is later posted by the multi-select
                            // button and used in the hide analytics suffixes.
                            onTypeSelected = { index ->
                                // Reload with the selected file type
                                TaskExecutor.execute(4, FilterMediaTask(index, mViewModel))
                                // Switch title
                                mViewBinding.tvTitle.text = when (index) {
                                    1 -> ResourceUtils.getString(2131821310)
                                    2 -> ResourceUtils.getString(2131821506)
                                    else -> ResourceUtils.getString(2131820852)
                                }
                                // Record View Type
                                tabType = index

                                if (AppConfig.isNewUser) {
                                    AnalyticsTracker.logEvent(
                                            "ads_ok_new",
                                            "hide_type_click_new" + when (index) {
                                                1 -> "_Photos"
                                                2 -> "_Videos"
                                                else -> "_All"
                                            })
                                }

                            }
                            // Listener objects receive the activity itself rather than the popup,
                            // which is the receiver inside apply.
                            popupListener = FilterPopupListener(this@FileImportDActivity)
                            build()
                        }
                    }
                    // Upside-down
                    mViewBinding.ivArrow.rotation = 180f
                    // Show the popup below the title
                    filterPopup?.showAt(
                            mViewBinding.tvTitle, 2, 0, 0,
                            com.google.android.gms.internal.measurement.a_2.a(R.dimen.dp_1, -16, 0.5f).toInt())

                }
                // Passes the target directory, or the default name, with the adapter's selected
                // items; these are null if no adapter exists yet.
                R.id.tv_hide -> {
                    // Hide
                    TaskExecutor.execute(
                            4,
                            ImportMoveTask(
                                    mViewModel,
                                    targetDirectory ?: defaultDirectoryName, pagerAdapter?.selectedItems, 1
                            )
                    )

                    if (AppConfig.isNewUser) {
                        // "hide_click_new1_B" is logged only while the map has no true entry for
                        // the key, then it is marked so later hides skip it.
                        if (AnalyticsTracker.reportedEvents["hide_click_new1"] != true) {
                            AnalyticsTracker.logEvent("ads_ok_new", "hide_click_new1_B")
                            AnalyticsTracker.reportedEvents["hide_click_new1"] = true
                        }

                        AnalyticsTracker.logEvent(
                                "ads_ok_new",
                                "hide_click_new2" + when (tabType) {
                                    1 -> "_Photos"
                                    2 -> "_Videos"
                                    else -> "_All"
                                })

                    } else {
                        // Old users get two events per hide: a plain click event and one suffixed
                        // by the current tabType.
                        AnalyticsTracker.logEvent("ads_ok_old", "hide_click_old_B")
                        AnalyticsTracker.logEvent(
                                "ads_ok_old",
                                "hide_click_type_old" + when (tabType) {
                                    1 -> "_Photos"
                                    2 -> "_Videos"
                                    else -> "_All"
                                })
                    }
                }
            }
        }
    }

}
