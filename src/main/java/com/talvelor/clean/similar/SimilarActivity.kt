/*
 * Loads groups of similar items on a pool thread, lists them for the user to select, and deletes
 * the chosen ones through SimilarDeleteTask. initData starts the load, and initEvent wires three
 * view-model streams: groups fill the adapter, the summary record updates the header, and progress
 * events drive the deletion feedback. The loading view's visibility is shared state that acts as a
 * mode flag. While it is visible, progress runs a full-screen count that ends on the completion
 * screen. Otherwise a reusable progress dialog and a toast are used, and back presses, ad requests
 * and the lock flag in onStop all branch on the same check.
 */
package com.talvelor.clean.similar

import app.lock.model.AttemptRecord
import app.lock.model.SimilarGroup
import app.clean.similar2.SimilarDeleteTask
import tasks.SimilarLoadTask
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStackManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.device.formatSizeText
import app.media.ProgressEvent
import app.toast.ToastUtils
import app.ui.listener.DelegatingCallback
import callbacks.CamouflageResultHandler
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.PermissionUtils
import app.util6.StringUtils
import app.util6.ThreadUtils
import ads2.AdListener2
import ads2.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.OperateProgressDialog
import com.talvelor.clean.R
import com.talvelor.clean.databinding.CleanActivitySimilarBinding
import com.talvelor.clean.removejunk.CleanCompletedActivity
import com.talvelor.clean.similar.adapter.SimilarRvAdapter
import com.talvelor.clean.similar.vm.SimilarViewModel
import kotlinx.coroutines.launch
import listeners.DebounceClickListener

/**
 * Also receives ad callbacks for the banner requested when no groups are found.
 */
class SimilarActivity : ViewModelActivity<CleanActivitySimilarBinding, SimilarViewModel>(),
    AdListener2 {
    /**
     * Assigned in initCreate. Its baseList is the single source for summaries, smart selection and
     * the lists copied into delete tasks.
     */
    lateinit var mAdapter: SimilarRvAdapter
    /**
     * Created on the first partial delete and reused for every later one.
     */
    var progressDialog: OperateProgressDialog? = null

    /**
     * The animated count runs from 0 to this value while deleting, then from this value plus one
     * to 100. For example, a resource float of 0.8 gives 80, and the toInt truncation drops any
     * fraction.
     */
    private val maxProgress by lazy { (ResourcesCompat.getFloat(resources, R.dimen.loading_translate_y_light) * 100).toInt() }
    /**
     * Ensures the show event is sent once, even when groupsLiveData emits again.
     */
    private var hasReportedShow = false
    var fromThird = true

    override fun fitImmersiveBySelf() = true

    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing intent or a missing extra both count as true.
        fromThird = intent?.getBooleanExtra("from_third", true) ?: true
        NavBarUtils.applyNavBarPadding(mViewBinding.imageFrontImage)
        NavBarUtils.applyNavBarPadding(mViewBinding.emptyView.imageBg)
        NavBarUtils.applyNavBarPadding(mViewBinding.loadingView.imageView)
        mViewBinding.textTitleTag.isSelected = true
        // Posted, so the switch is checked after the current work on the main thread.
        // updateSummary may uncheck it again later.
        mViewBinding.switchOption.post { checkSmartSelect() }
        mViewBinding.loadingView.quaternaryText.text = ResourceUtil.getStringRes(R.string.clean_common_scn)
        mViewBinding.loadingView.primaryText.text = ResourceUtil.getStringRes(R.string.clean_optimizing)
        mViewBinding.loadingView.tertiaryText.text =
            ResourceUtil.getStringRes(R.string.special_tips_last) + "\uD83D\uDE0A"
        mViewBinding.recyclerViewContent.let {
            it.layoutManager = LinearLayoutManager(this)
            mAdapter = SimilarRvAdapter(this).apply {
                // itemListener recomputes the summary after a per-item change. selectListener
                // reports (group index, isSave) to onGroupAction.
                itemListener = ::updateViewModelList
                selectListener = ::onGroupAction
            }
            it.adapter = mAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll shows the back-to-top image, and scrolling up never
                    // hides it; the click handler at imageTitleBg hides it.
                    if (dy > 0) mViewBinding.imageTitleBg.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun initData() {
        // Without storage permission the activity closes immediately and nothing is loaded.
        if (PermissionUtils.hasStoragePermission()) {
            showLoadingDialog()
            ThreadUtils.executeOnPool(4, SimilarLoadTask(this, mViewModel))
        } else finish()
    }

    override fun initListener() {
        super.initListener()
        // One debounced listener serves the three back images. Routing them through onBackPressed
        // keeps the stop confirmation during the animation.
        val finishListener = object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                onBackPressed()
            }
        }
        mViewBinding.imageFrontImage.setOnClickListener(finishListener)
        mViewBinding.emptyView.imageBg.setOnClickListener(finishListener)
        mViewBinding.loadingView.imageView.setOnClickListener(finishListener)

        mViewBinding.linearTopContainer.setOnClickListener { onSmartSelectToggle() }
        // Delete-all button. On confirmation it calls onGroupAction with index -1, which is
        // outside any list, so the all-groups rule decides the mode.
        mViewBinding.textTitle.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                mViewBinding.recyclerViewContent.stopScroll()
                val host = thisActivity()
                // Fails fast if thisActivity() does not return an Activity.
                if (host !is Activity) throw IllegalArgumentException("Context must be Activity!")
                val config = AppCommonDialog.DialogConfig().apply {
                    activity = host
                    imageResId = R.drawable.ic_common_dialog_sp
                    title = ResourceUtil.getStringRes(R.string.dialog_delete_title)
                    message = ResourceUtil.getStringRes(R.string.dialog_su_hint)
                    positiveText = ResourceUtil.getStringRes(R.string.ok)
                    negativeText = ResourceUtil.getStringRes(R.string.cancel)
                    useOutlinedStyle = true
                    listener = CamouflageResultHandler { _, _, confirmed -> if (confirmed) onGroupAction(-1, false) }
                }
                // An empty title string aborts with an exception before the dialog is shown.
                if (TextUtils.isEmpty(config.title)) throw IllegalArgumentException("Dialog title is empty!")
                AppCommonDialog(config.activity, config).show()
                LockReporter.sendEvent("similar_clean", "similar_alldelete_click")
            }
        })
        mViewBinding.imageTitleBg.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                mViewBinding.recyclerViewContent.scrollToPosition(0)
                mViewBinding.imageTitleBg.visibility = View.GONE
            }
        })
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.groupsLiveData.observe(this, ::onGroupsLoaded)
        mViewModel.summaryLiveData.observe(this, ::updateSummary)
        mViewModel.sizeLiveData.observe(this, ::onProgressUpdate)

        // A selection change reported on this bus re-derives the summary from the adapter's list.
        // The Int payload is ignored.
        LiveEventBus.get("details_select_change", Int::class.java)
            .observe(this) { updateViewModelList() }
    }

    /**
     * action is a group index, or -1 for every group. isSave starts the delete task without
     * showing a dialog or the animation. Each branch hands the task a new ArrayList, so later
     * adapter list changes don't reach it, though the group objects are the same.
     */
    private fun onGroupAction(action: Int, isSave: Boolean) {
        if (isSave) {
            ThreadUtils.executeOnPool(
                4, SimilarDeleteTask(
                    mViewModel,
                    action,
                    ArrayList(mAdapter.baseList),
                    this
                )
            )
            LockReporter.sendEvent("similar_clean", "similar_group_save")
        } else {
            val baseList = mAdapter.baseList
            // Removing every remaining group plays the full-screen animation instead of the progress dialog
            val removesAll = if (action >= 0 && action < baseList.size) {
                // A single index counts only when it is the last group left and fully selected.
                // With three groups, action 1 gives false even if group 1 is fully selected.
                baseList.size == 1 && baseList[action].isAllSelected
            } else {
                // With two groups both fully selected this gives true, and an empty list also
                // gives true because 0 equals 0.
                baseList.count { it.isAllSelected } == baseList.size
            }
            if (removesAll) {
                mViewBinding.loadingView.root.visibility = View.VISIBLE
                mViewBinding.loadingView.animationView.playAnimation()
                // Turns off the status bar light mode while the full-screen animation is up.
                setStatusBarLightMode(false)
            } else {
                val dialog = progressDialog
                // A reused dialog has its size text cleared so the previous run's value is not
                // shown.
                if (dialog == null) {
                    val created = OperateProgressDialog(this)
                    created.operationType = 2001
                    progressDialog = created
                } else {
                    dialog.binding?.mTvSize?.text = ""
                }
                progressDialog?.show()
            }
            ThreadUtils.executeOnPool(
                4, SimilarDeleteTask(
                    this.mViewModel,
                    action,
                    ArrayList(mAdapter.baseList),
                    this
                )
            )
            LockReporter.sendEvent("similar_clean", "similar_group_delete")
        }
    }

    /**
     * Any emission hides the loading dialog. An empty result shows the empty view, and the banner
     * is requested only when the animation is not covering the screen.
     */
    private fun onGroupsLoaded(data: List<SimilarGroup>) {
        hiddenLoadingDialog()
        if (data.isEmpty()) {
            mViewBinding.emptyView.textTipNoData.text = ResourceUtil.getStringRes(R.string.clean_common_scn)
            mViewBinding.emptyView.root.visibility = View.VISIBLE
            if (mViewBinding.loadingView.root.visibility != View.VISIBLE) AdManager.showBannerAd(
                this, false, "CleanCompletedBanner|CleanCompletedBannerC", this
            )
        } else mAdapter.refreshAllData(data)
        if (!hasReportedShow) {
            hasReportedShow = true
            // The suffix records whether the first emission had groups, _Y, or not, _N.
            LockReporter.sendEvent(
                "similar_clean",
                "similar_show${if (data.isNotEmpty()) "_Y" else "_N"}"
            )
        }
    }

    /**
     * Header update from the view model's record. Above 1000 attempts the tag gets the wider max
     * width. A record with failureStreak 5 and attempts 12 shows "5/12", makes the overlay visible
     * and formats lastAttemptTime as a size in the title. A streak of 0 or less hides the overlay
     * and unchecks the switch.
     */
    fun updateSummary(r: AttemptRecord) {
        mViewBinding.textTitleTag.maxWidth = if ((r.attempts > 1000)) ResourceUtil.getDimensionPixelSize(
            R.dimen.loading_anim_translate_y_large
        ) else ResourceUtil.getDimensionPixelSize(R.dimen.loading_anim_scale)
        mViewBinding.textholderTopRightButton.text = StringUtils.concat(r.failureStreak, "/", r.attempts)
        if (r.failureStreak > DEFAULT_VALUE) {
            mViewBinding.frameOverlay.visibility = View.VISIBLE
            mViewBinding.textTitle.text = ResourceUtil.getFormattedString(
                R.string.notify_boot_scan_fail_content, formatSizeText(r.lastAttemptTime.toLong())
            )
        } else {
            mViewBinding.frameOverlay.visibility = View.GONE
            mViewBinding.switchOption.isChecked = false
            mViewBinding.textTitleTag.isSelected = false
        }
    }

    private fun updateViewModelList() {
        mViewModel.updateSummary(mAdapter.baseList, false)
    }

    /**
     * Only sets the switch. Items are selected only through onSmartSelectToggle.
     */
    fun checkSmartSelect() {
        mViewBinding.switchOption.isChecked = true
    }

    /**
     * The loading view's visibility picks the feedback: the animated count when visible, the
     * progress dialog otherwise.
     */
    private fun onProgressUpdate(p: ProgressEvent) {
        if (mViewBinding.loadingView.root.visibility == View.VISIBLE) {
            // With progress 3 of 6 and maxProgress 80 this gives 40. A total of 0 yields NaN,
            // which toInt turns into 0.
            val endValue = ((p.progress * 1f / p.total) * maxProgress).toInt()
            mViewBinding.loadingView.secondaryText.text = endValue.toString()
            // On completion the count animates the rest of the way to 100. It lasts 3000 ms when a
            // full-screen ad is ready, otherwise the larger of the configured minimum and 3000 ms.
            if (p.progress == p.total) ValueAnimator.ofInt(
                maxProgress + 1, 100
            ).setDuration(
                if (!AdManager.hasReadyFullAd()) maxOf(AdConfig.getCleanProgressMinTime(this), 3000L) else 3000L
            ).apply {
                addUpdateListener(::onAnimationUpdate)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // whenResumed defers the hand-off until the activity is resumed, so
                        // leaving mid-animation delays the result screen until the user returns.
                        lifecycleScope.launch {
                            whenResumed {
                                // The half-second delay leaves 100 on screen before the
                                // result screen takes over. This activity finishes right after.
                                mViewBinding.rootView.postDelayed({
                                    // The cleaner's result page; type 3 marks a similar-photo run (its similar card is left out).
                                    CleanCompletedActivity.Launcher.start(
                                        this@SimilarActivity, 3, mViewModel.totalSize, p.total, fromThird
                                    )
                                    finish()
                                }, 500L)
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        } else {
            // In the save path no dialog may exist, and then only the toast appears when progress
            // reaches total.
            progressDialog?.updateProgress(p.progress, p.total)
            if (p.progress == p.total) {
                progressDialog?.dismiss()
                ToastUtils.showText(ResourceUtil.getStringRes(R.string.clean_op_deleted))
            }
        }
    }

    /**
     * Flips the switch and mirrors it on the tag. When it turns on, every group keeps its first
     * item and selects the rest, so a group of four gets items 1 to 3 selected. When it turns off,
     * every item is cleared. The summary is then recomputed and the whole list redrawn.
     */
    private fun onSmartSelectToggle() {
        mViewBinding.switchOption.isChecked = !mViewBinding.switchOption.isChecked
        mViewBinding.textTitleTag.isSelected = mViewBinding.switchOption.isChecked
        if (mViewBinding.switchOption.isChecked) {
            for (group in mAdapter.baseList) {
                group.items.forEachIndexed { index, innerData -> innerData.selected = (index != 0) }
            }
        } else {
            for (group in mAdapter.baseList) {
                group.items.forEach { innerData -> innerData.selected = false }
            }
        }
        mViewModel.updateSummary(mAdapter.baseList, false)
        mAdapter.notifyDataSetChanged()
        if (mViewBinding.switchOption.isChecked) {
            LockReporter.sendEvent("similar_clean", "similar_smart_ok")
        } else {
            LockReporter.sendEvent("similar_clean", "similar_smart_cancel")
        }
    }

    /**
     * Shows the current animated value in the count text.
     */
    private fun onAnimationUpdate(animator: ValueAnimator) {
        mViewBinding.loadingView.secondaryText.text = animator.animatedValue.toString()
    }

    /**
     * Reached through the companion from DelegatingCallback. Only a positive answer falls through
     * to the default back handling.
     */
    private fun onBackConfirmed(action: Boolean) {
        if (action) super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Re-requests the banner when returning to the empty screen. The second argument is true
        // when frameContainer already holds a banner.
        if (mViewBinding.emptyView.root.visibility == View.VISIBLE && mViewBinding.loadingView.root.visibility != View.VISIBLE) {
            AdManager.showBannerAd(
                this,
                mViewBinding.frameContainer.childCount > 0,
                "CleanCompletedBanner|CleanCompletedBannerC",
                this
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping while the animation shows, without finishing, sets skipNextCheck on
        // lockLiveData. onDestroy resets it.
        if (mViewBinding.loadingView.root.visibility == View.VISIBLE && !isFinishing && !isDestroyed) {
            ActivityStackManager.getInstance().lockLiveData.skipNextCheck = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag in every case and removes any banner view.
        ActivityStackManager.getInstance().lockLiveData.skipNextCheck = false
        mViewBinding.frameContainer.removeAllViews()
    }

    /**
     * Handles locking itself only when not launched with from_third true.
     */
    override fun needLockBySelf() = !fromThird

    override fun onBackPressed() {
        LockReporter.sendEvent("similar_clean", "similar_back_click")
        // While the animation runs, leaving needs confirmation, and the answer comes back through
        // onBackConfirmed.
        if (mViewBinding.loadingView.root.visibility == View.VISIBLE) {
            val config = AppCommonDialog.DialogConfig().apply {
                imageResId = -1
                activity = this@SimilarActivity
                title = ResourceUtil.getStringRes(R.string.clean_optimizing_stop)
                message = ResourceUtil.getStringRes(R.string.lock_clean_conform_stop)
                negativeText = ResourceUtil.getStringRes(R.string.clean_continue)
                positiveText = ResourceUtil.getStringRes(R.string.ok)
                listener = DelegatingCallback(this@SimilarActivity)
            }
            if (TextUtils.isEmpty(config.title)) throw IllegalArgumentException("Dialog title is empty!")
            AppCommonDialog(config.activity, config).show()
        } else super.onBackPressed()
    }

    override fun onAdLoadSuccess(ad: BaseAdManager) {
        // Only banner ads are placed, into frameContainer, together with the divider line.
        if (ad is BannerAd) {
            ad.showAd(this, mViewBinding.frameContainer)
            mViewBinding.lineDecoration.visibility = View.VISIBLE
        }
    }

    override fun onAdLoadFail() {
    }

    override fun onAdImpression(ad: BaseAdManager) {
    }

    override fun onAdClose(ad: BaseAdManager) {
    }

    override fun onAdShow(ad: BaseAdManager) {
    }

    override fun onAdDisable() {
    }

    override fun onAdClick(ad: BaseAdManager) {
        // Stores the current uptime and the configured lock interval on lockLiveData when an ad is
        // clicked.
        ActivityStackManager.getInstance().lockLiveData.apply {
            val uptimeMillis = SystemClock.uptimeMillis()
            resumeThreshold = AdConfig.getAdLockInterval()
            pausedAtMillis = uptimeMillis
        }
    }

    companion object {
        /**
         * failureStreak must exceed this for the overlay in updateSummary to show.
         */
        const val DEFAULT_VALUE = 0

        /** The back-confirm dialog's answer, handed on by DelegatingCallback. */
        @JvmStatic
        fun onBackConfirmed(activity: SimilarActivity, action: Boolean) = activity.onBackConfirmed(action)

        /** The scan's progress, handed on by the "progress" observer (ActivityActionHandler kind 0). */
        @JvmStatic
        fun handleProgressEvent(activity: SimilarActivity, p: ProgressEvent): Any {
            // The result is always Unit, returned as Any for the caller's signature.
            activity.onProgressUpdate(p)
            return Unit
        }
    }
}
