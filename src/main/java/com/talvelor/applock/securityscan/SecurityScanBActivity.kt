/*
 * Runs a security scan screen that, on a fresh start, covers the layout with an inflated loading
 * view and animates a percentage while a pooled background task scans. On a restored or scan-free
 * start it asks the view model for results directly. The `scanResult` LiveData observer and
 * `finishLoading` both lead into `applyScanResult`, which fills the category list, counters and
 * progress ring. `showResult` is saved across recreation so a restored screen skips the loading
 * view, and `scanView` being non-null marks the loading phase, which changes how back is handled.
 */
package com.talvelor.applock.securityscan

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.MainApplication
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import background.ScanBackgroundTask
import app.cache.CacheLookup
import app.scan.observers.AnimationUpdateAdapter
import app.scan.observers.SecurityScanFactory
import app.scan.observers.BScoreBinder
import app.scan.observers.BStateObserver
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity.ItemSpacingDecoration
import app.scan.observers.PreDrawListener
import app.scan.observers.RetryClickListener
import app.scan.observers.ScanActionClickListener
import app.scan.observers.ScanDialogCallbacks
import app.scan.observers.ScanRefreshObserver2
import app.scan.observers.ScanStartCoroutine
import app.scan.observers.SecurityScanBDispatcher
import app.scan.observers.SecurityScanFunction2
import app.scan.observers.TaggedObserver
import app.scan.observers.ThemeOrImportDispatcher
import app.listeners.ScanBCategoryItemCallback
import app.toast.ToastUtils
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import app.util.ProtoFactory
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivitySecurityScanBBinding
import com.talvelor.applock.securityscan.adapter.ScanBCategoryAdapter
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import kotlin.jvm.internal.Ref
import listeners.DebounceClickListener
import drawable.DrawableLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SecurityScanBActivity : ViewModelActivity<LockActivitySecurityScanBBinding, SecurityScanBViewModel>() {

    lateinit var categoryAdapter: ScanBCategoryAdapter
    /**
     * Set elsewhere when an app's lock state changes here; `onStop` posts one event per stop and
     * clears it.
     */
    var lockedAppChanged = false
    var riskCount = 0
    /**
     * Non-null only while the loading overlay is attached; `finishLoading` removes it and sets it
     * back to null.
     */
    var scanView: View? = null
    /**
     * Holds the one running progress animation; `animateProgress` cancels it before replacing it,
     * and `onDestroy` cancels it.
     */
    var progressAnimator: ValueAnimator? = null
    var isScanRunning = false
    var isTaskCancelled = false
    var progressValue = 0
    var exitDialog: AppCommonDialog? = null
    /**
     * Lazy, so `onDestroy` builds it if nothing used it earlier, then clears its dialog and
     * callback references.
     */
    val lazyPresenter by lazy(SecurityScanFactory(this, 0))
    /**
     * Starts true so the `onResume` that follows creation does no permission reset or reporting.
     */
    var skipNextResume = true
    /**
     * Restored from the saved state bundle under "show_result", the same key `onSaveInstanceState`
     * writes.
     */
    var showResult = false

    override fun fitImmersiveBySelf(): Boolean = true

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.applyTopInset(mViewBinding.backImage)
        val metrics = resources.displayMetrics
        // Converts both screen sides to dp and keeps the smaller. For example, 720x1280 px at
        // density 2.25 gives 320x568.9 dp, so 320 caps the view model at 3 categories.
        val minDp = kotlin.math.min(
            metrics.widthPixels.toFloat() / metrics.density,
            metrics.heightPixels.toFloat() / metrics.density
        )
        // Small screens show fewer categories
        if (minDp <= 320.0f) {
            mViewModel.maxCategories = 3
        }

        val countText: AppCompatTextView = mViewBinding.countText
        // Mutable holder so the pre-draw listener can read and update the first-layout flag after
        // this method returns.
        val isFirstLayout = Ref.BooleanRef().apply { element = true }
        val preDrawListener = PreDrawListener(this, isFirstLayout, countText)
        countText.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        showResult = savedInstanceState?.getBoolean("show_result", false) ?: false
    }

    override fun initData() {
        categoryAdapter = ScanBCategoryAdapter(this)
        mViewBinding.resultList.layoutManager = LinearLayoutManager(this)
        mViewBinding.resultList.adapter = categoryAdapter
        mViewBinding.resultList.addItemDecoration(ItemSpacingDecoration())

        categoryAdapter.childListener = ThemeOrImportDispatcher(this, 0)
        categoryAdapter.headerListener = ScanBCategoryItemCallback(this, 1)
        categoryAdapter.categoryListener = SecurityScanFunction2(this, 0)

        mViewBinding.titleText.setOnClickListener(ScanActionClickListener(this))

        // Missing extra counts as true, so the loading overlay shows unless the caller opts out or
        // results were already shown before recreation.
        val needScan = intent.getBooleanExtra("need_scan", true)
        if (needScan && !showResult) {
            LockReporter.sendEvent("scan_progress", "scan_progress_show")
            // Resets the loading-phase state before a new overlay run.
            isScanRunning = false
            isTaskCancelled = false
            progressValue = 0

            val root = mViewBinding.rootView as ViewGroup
            // Inflated with the root for layout params but not attached, then added as the last
            // child of `rootView`.
            scanView = LayoutInflater.from(this).inflate(R.layout.lock_view_security_scan_loading, root, false)
            root.addView(scanView)

            val loadingAnim = scanView?.findViewById<LottieAnimationView>(R.id.loadingAnim)
            loadingAnim?.playAnimation()

            val progressText = scanView?.findViewById<TextView>(R.id.progress_percent)
            val backImage = scanView?.findViewById<View>(R.id.back_button)
            val description = scanView?.findViewById<TextView>(R.id.description)
            description?.let {
                it.text = ResourceUtil.getStringRes(R.string.lock_r_loading) + "😊"
            }

            backImage?.let { NavBarUtils.applyTopInset(it) }
            backImage?.setOnClickListener(RetryClickListener(this))

            // Configured loading time is raised to at least 3000 ms. For example, 5000 ms gives a
            // first-leg duration of (5000 - 600) / 2 = 2200 ms, and a 1000 ms config becomes 3000
            // ms, giving 1200 ms.
            val loadingTime = AdConfig.getSecurityScanLoadingTime(this).coerceAtLeast(3000L)
            // Random stop point from 40 to 65 inclusive for the first leg of the percentage
            // animation.
            val loadPct = (40..65).random()
            val scanDuration = ((loadingTime - 600L) / 2).coerceAtLeast(500L)

            animateProgress(0, loadPct, scanDuration) { CacheLookup(1, progressText, this)(it) }
            // Started alongside the first animation with the same duration and stop point.
            lifecycleScope.launch(block = ScanStartCoroutine(scanDuration, this, loadPct, progressText))

            ThreadUtils.executeOnPool(4, ScanBackgroundTask(2, this, mViewModel))
        } else {
            // No overlay: results arrive only through the `scanResult` observer set in
            // `initListener`.
            mViewModel.startScan(this)
        }
    }

    override fun initEvent() {
        LiveEventBus.get<Any>("ScanAppsDone").observe(this, BStateObserver(this))
        LiveEventBus.get<Any>("LockNewApp").observe(this, TaggedObserver(this, 0))
        LiveEventBus.get<Any>("ReScanApps").observe(this, ScanRefreshObserver2())
    }

    override fun initListener() {
        mViewBinding.backImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                finish()
            }
        })

        // Every emitted result is handed to a fresh dispatcher bound to this activity.
        mViewModel.scanResult.observe(this, Observer { SecurityScanBDispatcher(this, 0)(it) })
    }

    override fun isStatusLightMode(): Boolean = false

    override fun onBackPressed() {
        // During loading, back asks for confirmation instead of closing.
        if (scanView != null) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        progressAnimator?.cancel()
        exitDialog?.dismiss()
        exitDialog = null

        val presenter = lazyPresenter
        // Stops op-change watching and drops the activity reference so the dialog no longer points
        // at this destroyed screen.
        presenter.permissionDialog?.let {
            it.stopWatchingOpChanges()
            it.activity = null
        }
        presenter.permissionDialog = null
        presenter.onGranted = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after creation and is skipped
        if (skipNextResume) {
            skipNextResume = false
        } else {
            lazyPresenter.resetPermissionSkip()
            if (showResult) {
                // An absent result or an empty category list both report as no risk.
                val list = mViewModel.scanResult.value?.categories
                val hasRisk = !list.isNullOrEmpty()
                LockReporter.reportScanShow(hasRisk)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated activity skip the loading overlay and go straight to `startScan`.
        outState.putBoolean("show_result", showResult)
    }

    override fun onStop() {
        super.onStop()
        if (lockedAppChanged) {
            // Posted once per stop even if several lock changes happened while visible.
            LiveEventBus.get<Boolean>("security_scan_locked_app").post(true)
            lockedAppChanged = false
        }
    }

    fun applyScanResult(result: SecurityScanBViewModel.ScanBResult) {
        riskCount = result.riskCount
        // `detailText` is set again by `updateProgressView` below to the adapter's unselected
        // count.
        mViewBinding.statusText.text = riskCount.toString()
        mViewBinding.detailText.text = result.lockedCount.toString()

        val categories = result.categories
        if (!categories.isNullOrEmpty()) {
            // Make sure one category is selected
            if (!categories.any { it.isExpanded }) {
                categories.lastOrNull()?.isExpanded = true
            }
            mViewBinding.hintText.visibility = View.VISIBLE
            mViewBinding.resultList.visibility = View.VISIBLE
            categoryAdapter.refreshAllData(categories)
            mViewBinding.shareImage.visibility = View.GONE
            mViewBinding.scoreText.visibility = View.GONE
        } else {
            mViewBinding.hintText.visibility = View.GONE
            mViewBinding.resultList.visibility = View.GONE
            mViewBinding.shareImage.visibility = View.VISIBLE
            mViewBinding.scoreText.visibility = View.VISIBLE
        }

        updateProgressView()
        updateCategoryVisibility(false)

        // The show event is reported only on the first result; later refreshes only update the
        // views.
        if (!showResult) {
            LockReporter.reportScanShow(!categories.isNullOrEmpty())
        }
        showResult = true
    }

    /**
     * The last leg animates from the current `progressValue` to 100 in 500 ms. The 600 ms delay
     * lets it finish before the overlay goes away, and the lifecycle check skips teardown if the
     * screen is closing.
     */
    fun finishLoading(result: SecurityScanBViewModel.ScanBResult, progressText: TextView?) {
        animateProgress(progressValue, 100, 500L, BScoreBinder(progressText, this))
        lifecycleScope.launch {
            delay(600L)
            if (!isDestroyed && !isFinishing) {
                mViewModel.saveScanResult()
                // Once the overlay is gone, back no longer shows this dialog, so any open copy is
                // closed here.
                exitDialog?.takeIf { it.isShowing }?.dismiss()
                exitDialog = null
                progressAnimator?.cancel()
                val loadingAnim = scanView?.findViewById<LottieAnimationView>(R.id.loadingAnim)
                loadingAnim?.cancelAnimation()
                val parent = mViewBinding.rootView as? ViewGroup
                parent?.removeView(scanView)
                scanView = null
                applyScanResult(result)
                LockReporter.sendEvent("scan_progress", "scan_progress_ok")
            }
        }
    }

    fun showExitDialog() {
        // Keeps a second dialog from stacking on one already showing.
        if (exitDialog != null && exitDialog!!.isShowing) return
        val config = AppCommonDialog.DialogConfig().apply {
            imageResId = -1
            hideSecondaryButton = false
            useOutlinedStyle = false
            useDefaultImageSize = false
            imageWidth = -1
            imageHeight = -1
            dismissOnClick = true
            lightTheme = true
            activity = this@SecurityScanBActivity
            title = ResourceUtil.getStringRes(R.string.lock_r_exit)
            message = ResourceUtil.getStringRes(R.string.lock_r_exit_scanning)
            negativeText = ResourceUtil.getStringRes(R.string.lock_r_continue)
            positiveText = ResourceUtil.getStringRes(R.string.lock_r_common_exit)
            listener = ScanDialogCallbacks(this@SecurityScanBActivity)
        }
        // Fails fast if the exit title string resolves to empty text.
        if (TextUtils.isEmpty(config.title)) throw IllegalArgumentException("Dialog title is empty!")
        exitDialog = AppCommonDialog(config.activity, config)
        exitDialog!!.show()
        LockReporter.sendEvent("scan_progress", "scan_progress_back")
    }

    /**
     * Runs a linear integer animation from `from` to `to` and passes each frame value to `action`.
     * Any earlier animation is cancelled first, so only one animation updates the progress views
     * at a time.
     */
    fun animateProgress(from: Int, to: Int, duration: Long, action: (Int) -> Unit) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateAdapter(action))
            start()
        }
    }

    /**
     * Hides `scanFrame` once the adapter reports no unselected apps. The all-locked report is sent
     * only when the caller passes true and none remain.
     */
    fun updateCategoryVisibility(allHidden: Boolean) {
        val unhidden = categoryAdapter.countUnselected()
        if (allHidden && unhidden == 0) {
            val list = mViewModel.scanResult.value?.categories
            val hasRisk = !list.isNullOrEmpty()
            LockReporter.reportLockAllScanOk(hasRisk)
        }
        mViewBinding.scanFrame.visibility = if (unhidden <= 0) View.GONE else View.VISIBLE
    }

    fun updateProgressView() {
        val unselected = categoryAdapter.countUnselected()
        // Sums app counts across every category in the adapter's list; a null list gives 0.
        val total = categoryAdapter.baseList?.fold(0) { acc, category -> acc + category.apps.size } ?: 0
        val locked = total - unselected
        // For example, 10 apps with 4 unselected gives locked 6 and progress 0.6 with the "doing"
        // icon. 0 apps gives locked 0 equal to total, so the "done" icon shows and progress is
        // forced to 1.0 to avoid dividing by zero.
        if (locked == total) {
            mViewBinding.settingsImage.setImageResource(R.drawable.lock_ic_security_scan_done)
        } else {
            mViewBinding.settingsImage.setImageResource(R.drawable.lock_ic_security_scan_doing)
        }
        mViewBinding.progressView.apply {
            lockedCount = locked
            this.totalCount = total
            progress = if (total > 0) locked.toFloat() / total else 1.0f
            invalidate()
        }
        mViewBinding.detailText.text = unselected.toString()
        mViewBinding.statusText.text = riskCount.toString()
    }

    fun reportRiskCount() {
        // Stores the adapter's current unselected count under "security_scan_risk_count".
        ProtoFactory.putInt(categoryAdapter.countUnselected(), "security_scan_risk_count")
    }

    fun fillItemDescription(item: SecurityScanBViewModel.ScanBCategory) {
        item.drawableList = mViewModel.loadAppIcons(this, item.apps)
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun reloadResultIfShown(activity: SecurityScanBActivity) {
            if (activity.showResult) {
                activity.mViewModel.startScan(activity)
            }
        }

        @JvmStatic
        fun refreshResultIfShown(activity: SecurityScanBActivity) {
            if (activity.showResult) {
                activity.mViewModel.startScan(activity)
            }
        }

        @JvmStatic
        fun showScanTip() {
            val icon2 = DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.lock_icon_user)
            val res = ResourceUtil.getStringRes(R.string.lock_t_security_scan_app_tip)
            val closeRes = DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.lock_icon_close14)
            ToastUtils.showWithIcons(icon2, res, closeRes)
        }
    }
}
