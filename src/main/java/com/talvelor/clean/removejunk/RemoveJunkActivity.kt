/*
 * Hosts the junk-clean screen. It builds an expandable list from the view model's summary groups,
 * starts a scan, and updates counters, titles and the clean button from the view model's LiveData
 * through the companion helpers. Those helpers and the click handlers share the fields junkSize,
 * cleanedSize, scanStarted, selectedNames and startTime. The clean button either sends the system
 * clear-cache action with request code 11, when the group at index 1 is locked and selected, or
 * opens CleanLoadingActivity directly. initCreate must run before initData and the listeners,
 * because it assigns the lateinit adapter they read.
 */
package com.talvelor.clean.removejunk

import ads2.AdListener2
import ads2.AdManager
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStackManager
import app.adapter.click.JunkExpandableAdapter
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.analytics2.LockReporter
import app.device.formatSize
import app.device.formatSizeText
import app.device.getAvailableStorageBytes
import app.itemsupplier.startScan
import app.junk.JunkSizeCalculator
import app.listeners.ActionRunnable
import app.listeners.BackPressClickListener
import app.listeners.CleanButtonCallback
import app.listeners.ExitDialogClickListener
import app.listeners.FinishClickListener
import app.listeners.KindedClickDispatcher
import app.listeners.KindedInvokeDispatcher
import app.listeners.KindedRunnable
import app.listeners.NoOpPairCallback
import app.listeners.RemoveJunkLongCallback
import app.listeners.ShowLastDataTask
import app.listeners.RemoveJunkCancelListener
import app.listeners.ScanBCategoryItemCallback
import app.listeners.ScanProgressAnimTask
import app.listeners.refreshTotal
import app.listeners.ValueChangeHandler
import app.listing.AppItem
import app.listing.ListItem
import app.listing.ScanState
import app.listing.SelectionList
import app.listing.SimpleItem
import app.locale.LocaleHelper
import app.log.AppLogger
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.PermissionUtils
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.global.behavior.CardStackBehavior
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanActivityRemoveJunkBinding
import com.talvelor.clean.removejunk.behavior.RemoveJunkScanBehavior
import com.talvelor.clean.removejunk.vm.RemoveJunkViewModel
import app.clean.group.ExpandableGroup
import app.clean.group.ExpandableGroupList
import mireria.JunkCacheData
import mireria.JunkSelection
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import listeners.DebounceClickListener
import app.adconfig.AdConfig

/**
 * Screen that shows scan progress and junk groups. It also acts as its own ad listener, so a
 * loaded banner can be shown inside frameLayout.
 */
class RemoveJunkActivity : ViewModelActivity<CleanActivityRemoveJunkBinding, RemoveJunkViewModel>(),
    AdListener2 {

    /**
     * Assigned only in initCreate. Reading it earlier, for example through hasCleanableDeepJunk,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: JunkExpandableAdapter
    var scanJob: Job? = null
    /**
     * The unlimited capacity means sends to this channel never suspend for lack of buffer space.
     */
    val channel = Channel<Any>(Channel.UNLIMITED)
    var cleanedSize = 0L
    /**
     * Set by updateSizeText. When it is zero, updateCleanButton leaves the button alone, and back
     * press can exit without a dialog if the scan has also finished.
     */
    var junkSize = 0L
    var scanFinished = false
    /**
     * Holds the available storage bytes read in initData. onActivityResult later subtracts it from
     * a fresh reading.
     */
    var startTime = 0L
    /**
     * Filled with SimpleItem summaries by handleJunkUpdate and sampled at random by
     * updateTitleText.
     */
    val selectedNames = ArrayList<String>()
    var scanStarted = false
    var fromThird = true
    var progressStage = 1
    var progressAnimator: ValueAnimator? = null

    override fun fitImmersiveBySelf() = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // Defaults to true both when the extra is absent and when the intent is null. The value is
        // forwarded to CleanLoadingActivity and inverted by needLockBySelf.
        fromThird = intent?.getBooleanExtra("from_third", true) ?: true
        NavBarUtils.applyNavBarPadding(mViewBinding.contentLayout)
        NavBarUtils.applyNavBarPadding(mViewBinding.emptyViewBinding.imageBg)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The non-null assertion throws if the summary LiveData has no value yet when the screen
        // is created.
        val groups = mViewModel.summary.value!!
        adapter = JunkExpandableAdapter().apply {
            payload = Any()
            this.groups = ExpandableGroupList(groups)
            selectionCallback = ActionRunnable(this@RemoveJunkActivity, UNSET_FLAG)
            expandCallback = NoOpPairCallback()
            actionListener = JunkSizeCalculator
            // UNSET_FLAG is passed as the second constructor argument to each listener this screen
            // creates.
            longClickCallback = KindedClickDispatcher(this@RemoveJunkActivity, UNSET_FLAG)
        }
        mViewBinding.recyclerView.adapter = adapter
        // View.post defers the runnable to the UI thread's queue, so it runs after the current
        // creation work has finished.
        mViewBinding.recyclerView.post(
            KindedRunnable(
                this@RemoveJunkActivity,
                UNSET_FLAG
            )
        )
        // Under a right-to-left locale, a 180 degree Y rotation mirrors the progress bar and
        // animation.
        if (LocaleHelper.isRtl()) {
            mViewBinding.progressBar.rotationY = 180f
            mViewBinding.animationView.rotationY = 180f
        }
        LockReporter.sendEvent(EVENT_CATEGORY, "deep_scan_show")
    }

    override fun initData() {
        // Without storage permission the screen closes before recording the baseline or starting
        // any scan.
        if (!PermissionUtils.hasStoragePermission()) {
            finish()
            return
        }
        // This baseline is compared after the system clear-cache screen returns, to measure how
        // much space was freed.
        startTime = getAvailableStorageBytes()
        // On Android 11+ the system cache group is shown second when no locked group is present
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && adapter.groups.mGroups.none { it.locked }) {
            val systemGroup = mViewModel.scanner.thumbnails
            systemGroup.dirty = true
            // Inserting at index 1 puts this group where hasCleanableDeepJunk looks. For example,
            // [A, B, C] becomes [A, thumbnails, B, C]. The group is marked dirty before insertion,
            // and the whole list is redrawn afterwards.
            adapter.groups.mGroups.add(1, systemGroup)
            adapter.notifyDataSetChanged()
        }
        val scanCallback = RemoveJunkLongCallback()
        mViewModel.startScan(scanCallback)
    }

    override fun initEvent() {
        super.initEvent()
        // Each observer is tied to this activity's lifecycle, so it stops receiving values once
        // the screen is destroyed.
        mViewModel.scanResult.observe(this, ScanBCategoryItemCallback(this, UNSET_FLAG))
        mViewModel.resultPair.observe(this, KindedInvokeDispatcher(this, UNSET_FLAG)::invoke)
        // updateSizeText unwraps the value with !!, so a null posted here throws.
        mViewModel.junkSizeData.observe(this) { updateSizeText(this, it) }
        mViewModel.selectedSizeData.observe(this, CleanButtonCallback(this, UNSET_FLAG))
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageView.setOnClickListener(BackPressClickListener(this))
        mViewBinding.emptyViewBinding.imageBg.setOnClickListener(FinishClickListener(this))
        mViewBinding.primaryText.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                lifecycleScope.launch {
                    // The group list is handed to JunkSelection before counting. The unchecked
                    // cast throws ClassCastException unless mGroups is an ArrayList at runtime.
                    JunkSelection.setGroups(adapter.groups.mGroups as ArrayList<ExpandableGroup<*>>)
                    // A tap with no selected files and no selected locked group at index 1 does
                    // nothing.
                    if (JunkSelection.countSelectedFiles() <= 0 && !hasCleanableDeepJunk()) {
                        return@launch
                    }
                    LockReporter.sendEvent(EVENT_CATEGORY, "deep_scan_clean_click1")
                    // Sends one event per non-empty group whose selectState is nonzero. For
                    // example, a selected group with mode 3 sends "deep_scan_clean_click2_cache",
                    // and any mode outside 1 to 4 is reported as "system".
                    adapter.groups.mGroups.filter { it.items.isNotEmpty() && it.selectState != 0 }
                        .forEach { list ->
                            val extra =
                                when (list.mode) {
                                    1 -> "ad"
                                    2 -> "apk"
                                    3 -> "cache"
                                    4 -> "residual"
                                    else -> "system"
                                }
                            LockReporter.sendEvent(EVENT_CATEGORY, "deep_scan_clean_click2_" + extra)
                        }
                    // In the locked-group path, the system clear-cache action is launched only
                    // when junkSize is positive. The coroutine returns either way, so
                    // CleanLoadingActivity is then reached only through onActivityResult.
                    if (hasCleanableDeepJunk()) {
                        if (junkSize > 0L) {
                            val intent = Intent()
                            intent.action = "android.os.storage.action.CLEAR_APP_CACHE"
                            intent.addCategory("android.intent.category.DEFAULT")
                            startActivityForResult(intent, 11)
                        }
                        return@launch
                    }
                    // In the normal path, the exit-dialog ad is loaded, then the loading screen
                    // opens with a temporary cleaned size of 0, and this screen finishes.
                    AdManager.loadExitDialogAd(thisActivity())
                    val context: Context = thisActivity()
                    val intent = Intent(context, CleanLoadingActivity::class.java)
                    intent.putExtra("extra_temporary_cleaned_size", 0L)
                    intent.putExtra("extra_clean_size", cleanedSize)
                    intent.putExtra("from_third", fromThird)
                    context.startActivity(intent)
                    finish()
                }
            }
        })
        // A bound function reference forwards every progress change to the handler.
        mViewBinding.progressBar.progressChangedListener = ValueChangeHandler(
            this@RemoveJunkActivity,
            UNSET_FLAG
        )::invoke
    }

    override fun isStatusLightMode() = false

    override fun needLockBySelf() = !fromThird

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 matches the clear-cache launch in the clean button handler.
        if (requestCode == 11) {
            var duration = 0L
            val cleaned =
                if (resultCode == RESULT_OK) {
                    // The freed space is clamped at zero. For example, a baseline of 5,000,000,000
                    // bytes and a new reading of 5,300,000,000 gives 300,000,000. A smaller new
                    // reading gives 0.
                    duration = maxOf(getAvailableStorageBytes() - startTime, 0L)
                    "Y"
                } else {
                    "N"
                }
            JunkSelection.setGroups(adapter.groups.mGroups as ArrayList<ExpandableGroup<*>>)
            // Only RESULT_OK moves on to the loading screen. Any other result leaves the user on
            // this screen.
            if (cleaned == "Y") {
                AdManager.loadExitDialogAd(this@RemoveJunkActivity)
                val intent = Intent(this, CleanLoadingActivity::class.java)
                intent.putExtra("extra_temporary_cleaned_size", duration)
                intent.putExtra("extra_clean_size", cleanedSize)
                intent.putExtra("from_third", fromThird)
                startActivity(intent)
                finish()
            }
            // The counter is incremented whether or not the system screen reported success.
            JunkCacheData.totalCleanTimes = JunkCacheData.totalCleanTimes + 1L
        }
    }

    override fun onAdClick(ad: BaseAdManager) {
        // The lock state is shared through ActivityStackManager, so other screens read the values
        // stored here.
        val lockState = ActivityStackManager.instance.getLockLiveData()
        val uptimeMillis = SystemClock.uptimeMillis()
        // Records the ad lock interval together with uptime; uptimeMillis does not advance during
        // deep sleep.
        lockState.resumeThreshold = AdConfig.getAdLockInterval()
        lockState.pausedAtMillis = uptimeMillis
    }

    override fun onAdClose(ad: BaseAdManager) {}

    override fun onAdDisable() {
    }

    override fun onAdImpression(ad: BaseAdManager?) {
    }

    override fun onAdLoadFail() {
    }

    override fun onAdLoadSuccess(ad: BaseAdManager) {
        // Only banner ads are placed in frameLayout. The overlay is made visible together with the
        // banner.
        if (ad is BannerAd) {
            ad.showAd(this, mViewBinding.frameLayout)
            mViewBinding.overlayView.visibility = View.VISIBLE
        }
    }

    override fun onAdShow(ad: BaseAdManager) {}

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back exits directly only after a finished scan that found zero junk. In every other
        // case, including during a scan, a confirmation dialog is shown.
        if (junkSize == 0L && scanFinished) {
            super.onBackPressed()
            return
        }
        LockReporter.sendEvent(EVENT_CATEGORY, "deep_exit_show_" + "scan1")
        // Each negative size means the dialog shows no image. The choice between exiting and
        // staying is handled by ExitDialogClickListener.
        val config = AppCommonDialog.DialogConfig().apply {
            imageResId = -1
            hideSecondaryButton = false
            useOutlinedStyle = false
            useDefaultImageSize = false
            imageWidth = -1
            imageHeight = -1
            dismissOnClick = true
            lightTheme = true
            this.activity = this@RemoveJunkActivity
            title = ResourceUtil.getStringRes(R.string.common_exit)
            message = ResourceUtil.getStringRes(R.string.common_exit_cleaning)
            negativeText = ResourceUtil.getStringRes(R.string.common_cancel)
            positiveText = ResourceUtil.getStringRes(R.string.common_ok)
            listener = ExitDialogClickListener(this@RemoveJunkActivity)
        }
        // A blank exit title string stops the dialog from being shown, by throwing
        // IllegalArgumentException.
        if (TextUtils.isEmpty(config.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        AppCommonDialog(config.activity, config).apply {
            setOnCancelListener(RemoveJunkCancelListener())
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested only while the empty result view is visible. The second argument
        // reports whether frameLayout already holds a child.
        if (mViewBinding.emptyViewBinding.rootView.visibility == View.VISIBLE) {
            AdManager.showBannerAd(
                this,
                mViewBinding.frameLayout.childCount > 0,
                "CleanCompletedBanner|CleanCompletedBannerC",
                this
            )
        }
    }

    /**
     * Returns true only when at least two groups exist and the group at index 1 is locked with a
     * nonzero selectState. A list with one group returns false.
     */
    fun hasCleanableDeepJunk(): Boolean {
        if (adapter.groups.mGroups.size <= 1) {
            return false
        }
        val group = adapter.groups.mGroups[1]
        return group.locked && group.selectState != 0
    }

    fun updateCleanButton() {
        // With zero junk, the button keeps its current text and the visibility of the second frame
        // is not changed.
        if (junkSize == 0L) {
            return
        }
        when {
            // A positive cleanedSize takes priority over the locked-group case. In right-to-left
            // locales the unit is placed before the value, and otherwise the formatted text is
            // inserted as is.
            cleanedSize > 0L -> {
                mViewBinding.primaryText.text =
                    if (LocaleHelper.isRtl()) {
                        val formattedSize = formatSize(cleanedSize)
                        getString(
                            R.string.clean_title_b,
                            (formattedSize.unit + formattedSize.value)
                        )
                    } else {
                        getString(
                            R.string.clean_title_b,
                            formatSizeText(cleanedSize)
                        )
                    }
                mViewBinding.secondFrameLayout.visibility = View.VISIBLE
            }

            // The locked group's size is not known, so ">0" and the size-unit string are
            // substituted for the format placeholder. In right-to-left locales the unit comes
            // before the 0.
            hasCleanableDeepJunk() -> {
                if (LocaleHelper.isRtl()) {
                    val text =
                        getString(R.string.clean_title_b).replace(
                            "%s",
                            ">" + resources.getString(R.string.clean_rubbish_size_b) + "0"
                        )
                    mViewBinding.primaryText.text = text
                } else {
                    val text =
                        getString(R.string.clean_title_b).replace(
                            "%s",
                            ">0" + resources.getString(R.string.clean_rubbish_size_b)
                        )
                    mViewBinding.primaryText.text = text
                }
                mViewBinding.secondFrameLayout.visibility = View.VISIBLE
            }

            else -> {
                // With neither a cleaned size nor a selected locked group, the second frame is
                // hidden.
                mViewBinding.secondFrameLayout.visibility = View.GONE
            }
        }
    }

    companion object {

        const val EVENT_CATEGORY = "deep_clean"

        @JvmStatic
        fun adjustLayoutBehaviors(activity: RemoveJunkActivity) {
            val navBarHeight = NavBarUtils.getNavBarHeight(activity)
            val currentScrollOffset =
                ResourceUtil.getDimensionPixelSize(R.dimen.str_common_dimen_133_dp) + navBarHeight
            val minScrollOffset =
                ResourceUtil.getDimensionPixelSize(R.dimen.str_common_dimen_82_dp) + navBarHeight
            val secondaryTextTranslationY =
                ResourceUtil.getDimensionPixelSize(R.dimen.mr_common_dimen_41_dp).toFloat()
            val primaryTextTranslationY =
                ResourceUtil.getDimensionPixelSize(R.dimen.str_common_dimen_20_dp).toFloat()
            val params =
                activity.mViewBinding.recyclerView.layoutParams as? CoordinatorLayout.LayoutParams
            // The safe cast yields null when the parent is not a CoordinatorLayout, and then no
            // behavior is attached.
            if (params != null) {
                params.behavior = CardStackBehavior(currentScrollOffset, minScrollOffset)
                activity.mViewBinding.recyclerView.layoutParams = params
            }
            val layoutBParams =
                activity.mViewBinding.contentLayout.layoutParams as? CoordinatorLayout.LayoutParams
            if (layoutBParams != null) {
                layoutBParams.behavior = RemoveJunkScanBehavior { layout, view, dependency ->
                    onDependentScroll(
                        minScrollOffset, currentScrollOffset, activity,
                        secondaryTextTranslationY, primaryTextTranslationY,
                        layout, view, dependency
                    )
                }
            }
        }

        @JvmStatic
        fun updateTitleText(activity: RemoveJunkActivity) {
            // A title is chosen only after a scan state other than SCANNING has been seen and at
            // least one name has been collected.
            if (!activity.scanStarted || activity.selectedNames.size <= 0) {
                return
            }
            // The random index is drawn from 0 until size. For example, with three names it is 0,
            // 1 or 2.
            val randomItem = activity.selectedNames[(0 until activity.selectedNames.size).random()]
            if (!TextUtils.isEmpty(randomItem)) {
                activity.mViewBinding.senaryText.text = randomItem
            }
        }

        @JvmStatic
        fun updateSizeText(activity: RemoveJunkActivity, junkSize: Long?) {
            // The size is stored before formatting, so the back-press and button logic see the new
            // value. The formatted value and unit go to separate text views.
            activity.junkSize = junkSize!!
            val formattedSize = formatSize(junkSize)
            activity.mViewBinding.quinaryText.text = formattedSize.value
            activity.mViewBinding.septenaryText.text = formattedSize.unit
            // refreshTotal runs in lifecycleScope and is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch { refreshTotal(activity) }
        }

        @JvmStatic
        fun handleScanState(activity: RemoveJunkActivity, scanState: ScanState?) {
            // A null state is ignored. SCANNING disables the list and keeps the progress job in
            // scanJob. Any other state marks the scan as started and shows the last data.
            when (scanState) {
                null -> {}
                ScanState.SCANNING -> {
                    activity.mViewBinding.recyclerView.isEnabled = false
                    activity.scanJob =
                        activity.lifecycleScope.launch { activity.ScanProgressAnimTask() }
                }
                else -> {
                    activity.scanStarted = true
                    activity.lifecycleScope.launch { activity.ShowLastDataTask() }
                }
            }
        }

        @JvmStatic
        fun handleJunkUpdate(
            activity: RemoveJunkActivity,
            resultPair: Pair<SelectionList, ListItem>
        ) {
            val resultPairA = resultPair.first
            val resultPairB = resultPair.second
            var summaryOrKey: String? = null
            // The row to refresh is found by looking up the group's position in the adapter's
            // group list.
            activity.adapter.notifyItemChanged(activity.adapter.groups.mGroups.indexOf(resultPairA))
            when (resultPairB) {
                is SimpleItem -> {
                    val summaryOrKey2 = resultPairB.summary
                    if (AppLogger.initialized) {
                        resultPairB.summary
                    }
                    summaryOrKey = summaryOrKey2
                    // Only SimpleItem summaries are collected for the random title, and a null
                    // summary throws here. For an AppItem, the key is only shown as text.
                    activity.selectedNames.add(summaryOrKey2!!)
                }

                is AppItem -> {
                    val summaryOrKey2 = resultPairB.key
                    if (AppLogger.initialized) {
                        resultPairB.key
                    }
                    summaryOrKey = summaryOrKey2
                }

                else -> return
            }
            if (!TextUtils.isEmpty(summaryOrKey)) {
                activity.mViewBinding.senaryText.text = summaryOrKey
            }
        }

        @JvmStatic
        fun onDependentScroll(
            minScrollOffset: Int,
            currentScrollOffset: Int,
            activity: RemoveJunkActivity,
            secondaryTextTranslationY: Float,
            primaryTextTranslationY: Float,
            layout: CoordinatorLayout,
            view: View,
            dependency: View
        ) {
            // Maps the dependency's top edge linearly between the two offsets. For example, with
            // min 200, current 400 and top 300, the value is 0.5. A top of 400 gives 1, and a top
            // of 200 gives 0.
            val textAlphaValue =
                (dependency.top - minScrollOffset) * 1.0f / (currentScrollOffset - minScrollOffset)
            activity.mViewBinding.quaternaryText.alpha = textAlphaValue
            activity.mViewBinding.progressBar.alpha = textAlphaValue
            activity.mViewBinding.animationView.alpha = textAlphaValue
            activity.mViewBinding.secondImageView.alpha = textAlphaValue
            // Multiplying by (value - 1) gives no shift at value 1 and a shift of minus the full
            // distance at value 0. So the texts move up as the list collapses.
            val secondaryTranslation = secondaryTextTranslationY * (textAlphaValue - 1)
            activity.mViewBinding.quaternaryText.translationY = secondaryTranslation
            activity.mViewBinding.quinaryText.translationY = secondaryTranslation
            activity.mViewBinding.septenaryText.translationY = secondaryTranslation
            activity.mViewBinding.senaryText.translationY = primaryTextTranslationY * (textAlphaValue - 1)
        }

        @JvmStatic
        fun updateTotalSize(activity: RemoveJunkActivity) {
            var totalSize = 0L
            // Sums selectedSize over the scanner's categories. For example, categories holding 10
            // and 25 bytes publish 35.
            val groupsIterator = activity.mViewModel.scanner.getCategories().iterator()
            while (groupsIterator.hasNext()) {
                totalSize += groupsIterator.next().selectedSize
            }
            activity.mViewModel.selectedSize.setValue(totalSize)
        }

        const val UNSET_FLAG = 0
    }
}
