/*
 * Shows the results of a background scan for either large files or screenshots in a three-column
 * grid, lets the user select entries and confirm clearing them, and plays a progress count on a
 * loading layout while that runs. initCreate reads the intent extras and builds the list, initData
 * starts the scan on a pool thread, and the observers registered in initEvent react to the view
 * model's summary, items and state LiveData. Selection changes from the grid, the select-all
 * toggle and the detail screen each end in calculateSummary on the adapter's list, which refreshes
 * the toolbar. Whether the loading layout is visible is shared state that decides banner requests,
 * back handling and the lock flag set in onStop.
 */
package com.talvelor.clean.other

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.router.provider.GalleryProvider
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanActivityOtherFileDealBinding
import com.talvelor.clean.other.adapter.OtherFileDealRvAdapter
import com.talvelor.clean.other.vm.OtherFileDealViewModel
import app.ActivityStackManager
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.clean.other.FileDealCallbacks
import app.clean.other.OtherFileDealCallbacks
import app.clean.other.OtherFileDealListener
import app.clean.other.OtherFileDealRunnable
import app.clean.other.OtherFileItemDecoration
import app.clean.other.OtherFileProgressCallback
import app.clean.other.OtherFileScrollCallback
import app.clean.other.OtherFileScrollListener
import app.clean.other.OtherFileSpanSizeLookup
import app.clean.other.ValueSupplier
import app.clean.similar.LargeFileScanRunnable
import app.clean.similar.ScreenshotScanRunnable
import app.device.formatSizeText
import router.provider.ServiceLocator
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.PermissionUtils
import app.util6.ScreenUtils
import app.util6.StringUtils
import app.util6.ThreadUtils
import ads2.AdListener2
import ads2.AdManager
import ads2.PurchaseHelper
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import gallery.bean.ImageBean
import kotlinx.coroutines.launch
import listeners.DebounceClickListener

class OtherFileDealActivity : ViewModelActivity<CleanActivityOtherFileDealBinding, OtherFileDealViewModel>(),
    AdListener2 {

    /**
     * Read from the intent extra "from_third" with a default of true; needLockBySelf returns its
     * negation, so the activity asks for its own lock only when the extra is false.
     */
    var fromThirdParty: Boolean = true
    /**
     * Created in initCreate; openDetail and the observers read its baseList, so none of them may
     * run before initCreate.
     */
    lateinit var adapter: OtherFileDealRvAdapter
    /**
     * Set by the first itemsLiveData delivery so the show event is sent at most once per activity
     * instance.
     */
    private var shown = false
    /**
     * Ceiling for the step-driven count; once the last step arrives the animator takes over from
     * one past this value up to 100.
     */
    private val progressMax by lazy { ValueSupplier(0).invoke() as Int }

    override fun fitImmersiveBySelf(): Boolean = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing intent or missing extra both fall back to true.
        fromThirdParty = intent?.getBooleanExtra("from_third", true) ?: true
        // Chooses between the two scan types; the large file path is the default when the extra is
        // absent.
        mViewModel.isLargeFileMode = intent.getBooleanExtra("is_large_file", true)
        NavBarUtils.applyNavBarPadding(mViewBinding.imageView)
        NavBarUtils.applyNavBarPadding(mViewBinding.emptyViewBinding.imageBg)
        NavBarUtils.applyNavBarPadding(mViewBinding.cleanLoadingBinding.imageView)
        // The loading title depends on the mode set just above, so the mode must be assigned
        // first.
        mViewBinding.cleanLoadingBinding.quaternaryText.text = ResourceUtil.getStringRes(if (mViewModel.isLargeFileMode) R.string.clean_cleaning_large_title else R.string.clean_cleaning_screenshot_title)
        mViewBinding.cleanLoadingBinding.primaryText.text = ResourceUtil.getStringRes(R.string.clean_duration_takes_3_seconds)
        mViewBinding.cleanLoadingBinding.tertiaryText.text = "${ResourceUtil.getStringRes(R.string.clean_comfortable_mood)}\uD83D\uDE0A"

        val lm = GridLayoutManager(this, 3)
        lm.spanSizeLookup = OtherFileSpanSizeLookup(this)
        mViewBinding.fileRecyclerView.setLayoutManager(lm)
        adapter = OtherFileDealRvAdapter(this, FileDealCallbacks(this@OtherFileDealActivity))
        // Any selection change inside the grid recomputes the summary from the full adapter list,
        // which then drives the toolbar through the summaryLiveData observer.
        adapter.selectListener = {
            mViewModel.calculateSummary(adapter.baseList, false)
        }
        mViewBinding.fileRecyclerView.adapter = adapter
        mViewBinding.fileRecyclerView.addItemDecoration(OtherFileItemDecoration())

        // The same screen height is handed to both scroll helpers below.
        val h = ScreenUtils.getScreenRealHeight(this)
        mViewBinding.fileRecyclerView.addOnScrollListener(OtherFileScrollListener(h, this))
        mViewBinding.fileRecyclerView.setOnFastScrollStateChangeListener(OtherFileScrollCallback(h, this))
        mViewBinding.fileRecyclerView.setSectionNameCallback(OtherFileProgressCallback(this))
    }

    override fun initData() {
        super.initData()
        // Without storage permission the activity closes at once and no scan is started here.
        if (PermissionUtils.hasStoragePermission()) {
            // The dialog stays up until the first itemsLiveData delivery hides it, whether the
            // list is empty or not.
            showLoadingDialog()
            if (mViewModel.isLargeFileMode) {
                // Both scanners receive the view model and run on the thread pool; the UI learns
                // of their results through the LiveData observed in initEvent.
                ThreadUtils.executeOnPool(4, LargeFileScanRunnable(mViewModel, true))
            } else {
                ThreadUtils.executeOnPool(4, ScreenshotScanRunnable(mViewModel, true))
            }
        } else {
            finish()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // failureStreak and attempts fill the count text as failureStreak/attempts, for example
        // 3/10, and lastAttemptTime is passed to formatSizeText for the button label.
        mViewModel.summaryLiveData.observe(this) { record ->
            mViewBinding.quaternaryText.text = StringUtils.concat(record.failureStreak, "/", record.attempts)
            if (record.failureStreak > 0) {
                mViewBinding.toolbarLayout.visibility = View.VISIBLE
                mViewBinding.secondaryText.text = ResourceUtil.getFormattedString(R.string.clean_selected_clean_title, formatSizeText(record.lastAttemptTime.toLong()))
                /**
                 * Select-all shows as checked only when the two counts match: 10/10 checks it,
                 * 9/10 does not.
                 */
                mViewBinding.tertiaryText.isSelected = record.failureStreak == record.attempts.toLong()
            } else {
                mViewBinding.toolbarLayout.visibility = View.GONE
                mViewBinding.tertiaryText.isSelected = false
            }
        }

        mViewModel.itemsLiveData.observe(this) { list ->
            hiddenLoadingDialog()
            // A null or empty list shows the empty view with the mode's title; otherwise the
            // adapter receives the whole list and the empty view is left untouched.
            if (list.isNullOrEmpty()) {
                if (mViewModel.isLargeFileMode) {
                    mViewBinding.emptyViewBinding.textTipNoData.text = ResourceUtil.getStringRes(R.string.clean_cleaning_large_title)
                } else {
                    mViewBinding.emptyViewBinding.textTipNoData.text = ResourceUtil.getStringRes(R.string.clean_cleaning_screenshot_title)
                }
                mViewBinding.emptyViewBinding.rootView.visibility = View.VISIBLE
                // The banner is requested only while the removal view is hidden. onResume applies the same
                // check.
                if (mViewBinding.cleanLoadingBinding.root.visibility != View.VISIBLE) {
                    AdManager.showBannerAd(this, false, "CleanCompletedBanner|CleanCompletedBannerC", this)
                }
            } else {
                adapter.refreshAllData(list)
            }
            // report the page show event once, with whether anything was found
            if (!shown) {
                shown = true
                if (mViewModel.isLargeFileMode) {
                    // For example a non-empty list in large file mode sends bigvideo_show_Y, an
                    // empty one bigvideo_show_N.
                    LockReporter.sendEvent("bigvideo_clean", "bigvideo_show" + (if (!list.isNullOrEmpty()) "_Y" else "_N"))
                } else {
                    LockReporter.sendEvent("screenshot_clean", "screenshot_show" + (if (!list.isNullOrEmpty()) "_Y" else "_N"))
                }
            }
        }

        mViewModel.stateLiveData.observe(this) { progress ->
            if (mViewBinding.cleanLoadingBinding.root.visibility == View.VISIBLE) {
                // Float ratio scaled to progressMax: if progressMax were 80, step 3 of 12 would
                // show 20.
                val ratio = progress.progress * 1.0f / progress.total
                mViewBinding.cleanLoadingBinding.secondaryText.text = (ratio * progressMax).toInt().toString()
                // Only the final step starts the animator, which counts from progressMax + 1 to
                // 100 so the value already shown is not repeated.
                if (progress.progress == progress.total) {
                    // finish the percentage up to 100 with an animation
                    val duration = if (!PurchaseHelper.isPremiumUser()) Math.max(AdConfig.getCleanProgressMinTime(this), 3000L) else 3000L
                    val animator = ValueAnimator.ofInt(progressMax + 1, 100).setDuration(duration)
                    animator.addUpdateListener { anim ->
                        mViewBinding.cleanLoadingBinding.secondaryText.text = anim.animatedValue.toString()
                    }
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // whenResumed suspends until the activity is resumed, so the follow-up
                            // step waits if the user has left the screen when the animation ends.
                            lifecycleScope.launch {
                                whenResumed {
                                    // OtherFileDealRunnable receives the final progress object and
                                    // runs 500 ms later through the root view.
                                    mViewBinding.root.postDelayed(OtherFileDealRunnable(0, this@OtherFileDealActivity, progress), 500L)
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    animator.start()
                }
            }
        }

        // Selection changes made on the detail screen arrive as an index into mViewModel.items,
        // the file-only list filled by openDetail.
        LiveEventBus.get("details_select_change", Int::class.java).observe(this, Observer {
            // 大图图片选中取消
            if (it >= 0 && it < mViewModel.items.size) {
                val detail = mViewModel.items[it]
                val datas = adapter.baseList
                // The index is mapped back to the adapter list, which also holds section headers;
                // an item no longer there is skipped apart from the summary update.
                val indexOf = datas.indexOf(detail)
                if (indexOf >= 0) {
                    // releasePosition and isReleased decide whether the section header must take
                    // on the item's new selection state.
                    var releasePosition = indexOf - 1
                    var isReleased = true
                    // Walks back towards the header; when the item is selected, an unselected
                    // sibling stops the walk, and when it is unselected, another unselected
                    // sibling does, leaving the header as it is.
                    for (i in indexOf - 1 downTo 0) {
                        // section header
                        if (datas[i].position == -1) {
                            releasePosition = i
                            // At the header, a change is needed only if its state differs from the
                            // item's.
                            isReleased = detail.isSelect != datas[i].isSelect
                            break
                        } else if (detail.isSelect && datas[i].isSelect != detail.isSelect
                            || !detail.isSelect && datas[i].isSelect == detail.isSelect
                        ) {
                            isReleased = false
                            break
                        }
                    }

                    // The forward scan up to the next header or the list end applies the same
                    // sibling test, so both sides of the item are checked.
                    if (isReleased) {
                        val size = datas.size
                        for (j in indexOf + 1 until size) {
                            if (datas[j].position == -1) {
                                break
                            } else if (detail.isSelect && datas[j].isSelect != detail.isSelect
                                || !detail.isSelect && datas[j].isSelect == detail.isSelect
                            ) {
                                isReleased = false
                                break
                            }
                        }
                    }

                    // Example: in a section of three with two selected, selecting the third marks
                    // the header selected; deselecting one item of a full section clears the
                    // header, while deselecting a second leaves it unchanged.
                    if (isReleased) {
                        datas[releasePosition].isSelect = detail.isSelect
                        adapter.notifyItemChanged(releasePosition)
                    }

                    adapter.notifyItemChanged(indexOf)
                }
                // The summary is recomputed from the adapter list whether or not the item was
                // found in it.
                mViewModel.calculateSummary(datas, false)
            }
        })
    }

    override fun initListener() {
        super.initListener()
        // One debounced listener serves all three back buttons, so each goes through onBackPressed
        // and its loading check.
        val listener = object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                onBackPressed()
            }
        }

        mViewBinding.imageView.setOnClickListener(listener)
        mViewBinding.emptyViewBinding.imageBg.setOnClickListener(listener)
        mViewBinding.cleanLoadingBinding.imageView.setOnClickListener(listener)

        mViewBinding.tertiaryText.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            // The toggle's new state is applied to every entry, headers included, then the whole
            // list is rebound and the summary recomputed.
            val selected = view.isSelected
            adapter.baseList.forEach {
                it.isSelect = selected
            }
            adapter.notifyDataSetChanged()
            mViewModel.calculateSummary(adapter.baseList, false)
            if (mViewModel.isLargeFileMode) {
                if (view.isSelected) {
                    LockReporter.sendEvent("bigvideo_clean", "bigvideo_selectall_click")
                } else {
                    LockReporter.sendEvent("bigvideo_clean", "bigvideo_notselectall_click")
                }
            } else {
                if (view.isSelected) {
                    LockReporter.sendEvent("screenshot_clean", "screenshot_selectall_click")
                } else {
                    LockReporter.sendEvent("screenshot_clean", "screenshot_notselectall_click")
                }
            }
        }

        mViewBinding.secondaryText.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Scrolling stops before the confirmation dialog opens.
                mViewBinding.fileRecyclerView.stopScroll()
                val context = thisActivity()
                // thisActivity() must return an Activity; anything else throws before the dialog
                // is built.
                if (context !is Activity) {
                    throw IllegalArgumentException("Context must be Activity!")
                }
                AppCommonDialog.DialogConfig().let {
                    it.activity = context
                    it.imageResId = 2131362130
                    it.title = ResourceUtil.getStringRes(2131820871)
                    it.message = ResourceUtil.getStringRes(R.string.clean_clear_selected_contents)
                    it.positiveText = ResourceUtil.getStringRes(R.string.dialog_ok)
                    it.negativeText = ResourceUtil.getStringRes(R.string.clean_clear_cancel)
                    it.useOutlinedStyle = true
                    // The dialog's result goes to OtherFileDealListener, which is given this
                    // activity.
                    it.listener = OtherFileDealListener(this@OtherFileDealActivity)
                    // The title comes from a resource lookup; an empty result throws instead of
                    // showing an untitled dialog.
                    if (TextUtils.isEmpty(it.title)) {
                        throw IllegalArgumentException("Dialog title is empty!")
                    }
                    AppCommonDialog(it.activity, it).show()
                }
                if (mViewModel.isLargeFileMode) {
                    LockReporter.sendEvent("bigvideo_clean", "bigvideo_alldelete_click")
                } else {
                    LockReporter.sendEvent("screenshot_clean", "screenshot_delete_click")
                }
            }
        })

        mViewBinding.secondImageView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                // Jumps back to the first entry and hides the button until the scroll listeners show it
                // again.
                mViewBinding.fileRecyclerView.scrollToPosition(0)
                mViewBinding.secondImageView.visibility = View.GONE
            }
        })
    }

    override fun needLockBySelf(): Boolean {
        return !fromThirdParty
    }

    override fun onAdClick(baseAdManager: BaseAdManager) {
        // skip the lock check for a while after leaving for an ad
        val manager = ActivityStackManager.instance
        val uptimeMillis = SystemClock.uptimeMillis()
        // The configured ad lock interval becomes resumeThreshold, and pausedAtMillis uses the
        // uptime clock, which does not advance during deep sleep.
        manager.lockLiveData.resumeThreshold = AdConfig.getAdLockInterval()
        manager.lockLiveData.pausedAtMillis = uptimeMillis
    }

    override fun onAdClose(baseAdManager: BaseAdManager) {}

    override fun onAdDisable() {}

    override fun onAdImpression(baseAdManager: BaseAdManager) {}

    override fun onAdLoadFail() {}

    override fun onAdLoadSuccess(baseAdManager: BaseAdManager) {
        // Only banner managers are attached, into contentLayout, and overlayView is shown with
        // them; other ad types are ignored here.
        if (baseAdManager is BannerAd) {
            baseAdManager.showAd(this, mViewBinding.contentLayout)
            mViewBinding.overlayView.visibility = View.VISIBLE
        }
    }

    override fun onAdShow(baseAdManager: BaseAdManager) {}

    override fun onBackPressed() {
        if (mViewModel.isLargeFileMode) {
            LockReporter.sendEvent("bigvideo_clean", "bigvideo_back_click")
        } else {
            LockReporter.sendEvent("screenshot_clean", "screenshot_back_click")
        }
        // While the removal view is visible, back opens a confirmation dialog instead of leaving.
        if (mViewBinding.cleanLoadingBinding.root.visibility == View.VISIBLE) {
            AppCommonDialog.DialogConfig().let {
                it.activity = this
                it.title = ResourceUtil.getStringRes(R.string.dialog_deleting_title)
                it.message = ResourceUtil.getStringRes(R.string.dialog_deleting_message)
                it.positiveText = ResourceUtil.getStringRes(R.string.dialog_ok)
                it.negativeText = ResourceUtil.getStringRes(R.string.dialog_continue)
                // The user's choice goes to OtherFileDealCallbacks, which is given this activity.
                it.listener = OtherFileDealCallbacks(this)
                if (TextUtils.isEmpty(it.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }
                AppCommonDialog(it.activity, it).show()
            }
        } else {
            // Outside the loading layout, back behaves as in the base class once the event has
            // been sent.
            super.onBackPressed()
        }
    }

    // result of the exit dialog shown while deleting; leaves only when confirmed
    fun onExitDialogResult(confirmed: Boolean) {
        if (confirmed) {
            // Calls the base class directly so this class's loading check, which would open the
            // dialog again, is skipped.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that onStop may have set, so it does not stay set after this activity is
        // gone.
        ActivityStackManager.instance.lockLiveData.skipNextCheck = false
        // Removes any banner views that onAdLoadSuccess attached.
        mViewBinding.contentLayout.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // The banner is requested again on every resume while the empty view is showing.
        if (mViewBinding.emptyViewBinding.rootView.visibility == View.VISIBLE && mViewBinding.cleanLoadingBinding.root.visibility != View.VISIBLE) {
            // The second argument tells whether a banner is already attached to contentLayout.
            AdManager.showBannerAd(this, mViewBinding.contentLayout.childCount > 0, "CleanCompletedBanner|CleanCompletedBannerC", this)
        }
    }

    override fun onStop() {
        super.onStop()
        // The lock is requested only when the activity is left while the removal view is visible and it is not
        // going away. onDestroy sets the flag back to false.
        if (mViewBinding.cleanLoadingBinding.root.visibility == View.VISIBLE && !isFinishing && !isDestroyed) {
            ActivityStackManager.instance.lockLiveData.skipNextCheck = true
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun openDetail(activity: OtherFileDealActivity, detail: ImageBean) {
            // Reads the adapter list, so it needs initCreate to have run.
            val datas = activity.adapter.baseList
            // file entries only, section headers left out
            val items = datas.filter { it.position == 1 }
            val selects = items.filter { it.isSelect }

            // items is replaced here so that an index arriving later on details_select_change
            // refers to this same filtered list.
            activity.mViewModel.items.clear()
            activity.mViewModel.items.addAll(items)

            // The start index is the clicked item's place in the filtered list, -1 if it is
            // absent; if the provider lookup returns null, nothing opens, but items has already
            // been replaced.
            ServiceLocator.get(GalleryProvider::class.java)?.startDetailActivity(activity, items, selects, items.indexOf(detail))
        }
    }
}
