/*
 * Runs a security scan screen that can first play a timed scan overlay while the view model scans,
 * then shows the risky app categories in a list. initData chooses the path: with the overlay, a
 * two-part progress count runs on its own timer while startScan runs on a pool thread; without it,
 * startScan is called directly. The scanResult observer in initListener either applies the result
 * at once or first runs the count to 100 and removes the overlay. The flags animationStarted,
 * animationFinished and showResult, plus a non-null scanOverlayView, coordinate the observer, the
 * coroutines and back handling. showResult is saved across recreation so a restored screen skips
 * the overlay.
 */
package com.talvelor.applock.securityscan

import app.util4.ResourceUtil
import app.toast.ToastUtils
import app.scan.observers.CCounterBinder
import app.scan.observers.CProgressBinder
import app.scan.observers.ScanRefreshObserver as CRefreshObserver
import app.scan.observers.CResultObserver
import app.scan.observers.CScanStarter
import app.scan.observers.CStateObserver
import app.scan.observers.LockAllClickListener
import app.scan.observers.RescanClickListener
import app.scan.observers.ScanAnimatorListener
import app.scan.observers.ScanCCategoryCallback
import app.scan.observers.SecurityScanFactory
import app.scan.observers.SpacingItemDecoration
import app.scan.observers.TextSizeOnPreDrawListener
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import app.lock.callbacks.ActivityCallbacks
import listeners.DebounceClickListener
import app.util.ProtoFactory
import app.listeners.KindedProgressCallback
import app.MainApplication
import app.analytics2.LockReporter
import app.adconfig.AdConfig
import app.lock2.LockManager
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivitySecurityScanCBinding
import com.talvelor.applock.securityscan.adapter.ScanCCategoryAdapter
import com.talvelor.applock.securityscan.vm.SecurityScanBViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SecurityScanCActivity : ViewModelActivity<LockActivitySecurityScanCBinding, SecurityScanBViewModel>() {
    lateinit var categoryAdapter: ScanCCategoryAdapter
    /**
     * Set outside the code shown here; onStop posts one locked-app event while it is true and then
     * clears it.
     */
    var lockedAppChanged = false
    /**
     * Cached from the last applied result so refreshCounts can write it back into detailText.
     */
    var riskCount = 0
    /**
     * Non-null only while the scan overlay is attached; back presses then open the exit dialog
     * instead of closing.
     */
    var scanOverlayView: View? = null
    var progressAnimator: ValueAnimator? = null
    /**
     * Becomes true once the final count-up to 100 begins; it stops the second progress segment
     * from starting and blocks a second count-up.
     */
    var animationStarted = false
    /**
     * True after the overlay is removed, so any later result is applied without animation.
     */
    var animationFinished = false
    /**
     * Start value for the final count-up in animateCountUp; reset to 0 whenever a new overlay is
     * built.
     */
    var currentProgress = 0
    var backDialog: AppCommonDialog? = null
    @JvmField
    val presenterLazy = lazy(SecurityScanFactory(this, 0))
    /**
     * True once a result has been applied; it decides whether the first show is reported, is saved
     * in instance state, and gates the companion rescans.
     */
    var showResult = false
    /**
     * The first onResume after creation returns early, so the permission reset and show report run
     * only when the user comes back later.
     */
    var skipNextResume = true

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.fitStatusBar(mViewBinding.iconOne)
        val displayMetrics = resources.displayMetrics
        // Smallest screen side in dp, e.g. 720x1280 px at density 2.25 gives 320 x 568.9 dp, so
        // 320, which hits the limit below.
        val minDp = minOf(displayMetrics.widthPixels.toFloat() / displayMetrics.density, displayMetrics.heightPixels.toFloat() / displayMetrics.density)
        // Small screens show fewer categories
        if (minDp <= 320f) {
            mViewModel.maxCategories = 2
        }
        val statusText = mViewBinding.statusText
        statusText.viewTreeObserver.addOnPreDrawListener(TextSizeOnPreDrawListener(statusText, this))
        // Without saved state this stays false, so a fresh launch may show the overlay.
        showResult = savedInstanceState?.getBoolean("show_result", false) ?: false
    }

    override fun initData() {
        categoryAdapter = ScanCCategoryAdapter(this)
        mViewBinding.resultList.layoutManager = LinearLayoutManager(this)
        mViewBinding.resultList.adapter = categoryAdapter
        mViewBinding.resultList.addItemDecoration(SpacingItemDecoration())
        categoryAdapter.callback = ScanCCategoryCallback(this, 0)
        categoryAdapter.listener = KindedProgressCallback(this, 1)
        categoryAdapter.thirdListener = CScanStarter(this)
        mViewBinding.scanButton.setOnClickListener(LockAllClickListener(this))
        // The overlay runs only when the need_scan extra (default true) asks for it and no result
        // was shown before recreation.
        if (intent.getBooleanExtra("need_scan", true) && !showResult) {
            LockReporter.sendEvent("scan_progress", "scan_progress_show")
            animationStarted = false
            animationFinished = false
            currentProgress = 0
            val rootView = mViewBinding.rootView as ViewGroup
            scanOverlayView = LayoutInflater.from(this).inflate(R.layout.lock_security_scan_layout_b, rootView, false)
            rootView.addView(scanOverlayView)
            val lottieAnimationView = scanOverlayView?.findViewById<LottieAnimationView>(R.id.lottieScan)
            lottieAnimationView?.playAnimation()
            val progressText = scanOverlayView?.findViewById<TextView>(R.id.tvProgress)
            val backButton = scanOverlayView?.findViewById<View>(R.id.btnBack)
            val finalResultText = scanOverlayView?.findViewById<TextView>(R.id.tvFinalResult)
            finalResultText?.text = StringBuilder(ResourceUtil.getStringRes(R.string.security_find_issues)).append("\uD83D\uDE0A").toString()
            if (backButton != null) {
                NavBarUtils.fitStatusBar(backButton)
            }
            backButton?.setOnClickListener(RescanClickListener(this))
            // Worked example: a 5000 ms loading time gives (5000 - 600) / 2 = 2200 ms per segment.
            // The count goes from 0 to a random 40..65 and then on to 95, ending 600 ms before the
            // loading time. The 3000 ms floor keeps each segment at least 1200 ms.
            val totalTime = AdConfig.getSecurityScanLoadingTime(this@SecurityScanCActivity).coerceAtLeast(3000L)
            val targetProgress = (40..65).random()
            val expectedFinishTime = (totalTime - 600L) / 2
            val animTime1 = expectedFinishTime.coerceAtLeast(500L)
            startProgressAnimation(0, targetProgress, animTime1, CCounterBinder(progressText, this))
            // The second segment starts only if the result has not yet begun the final count-up.
            lifecycleScope.launch {
                delay(animTime1)
                if (!animationStarted) {
                    startProgressAnimation(targetProgress, 95, animTime1, CCounterBinder(progressText, this@SecurityScanCActivity))
                }
            }
            // The view model is captured in a local before the scan is handed to a pool thread,
            // keeping it off the main thread while the overlay animates.
            val viewModel = mViewModel
            ThreadUtils.executeOnPool(4) {
                viewModel.startScan(this)
            }
        } else {
            // With no overlay, startScan runs on the calling thread and its result is applied
            // directly by the observer.
            mViewModel.startScan(this@SecurityScanCActivity)
        }
    }

    override fun initEvent() {
        // The observers are tied to this activity's lifecycle, so they stop receiving events once
        // it is destroyed.
        LiveEventBus.get<Any?>("ScanAppsDone").observe(this, CStateObserver(this))
        LiveEventBus.get<Any?>("LockNewApp").observe(this, CResultObserver(this))
        LiveEventBus.get<Any?>("ReScanApps").observe(this, CRefreshObserver())
    }

    override fun initListener() {
        mViewBinding.iconOne.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                this@SecurityScanCActivity.finish()
            }
        })
        // Three cases: with no overlay or a finished one, the result is applied; with the overlay
        // still counting, the count-up starts; if the count-up is already running, the new result
        // is ignored and the one passed to animateCountUp is shown.
        mViewModel.scanResult.observe(this) { result ->
            if (scanOverlayView == null || animationFinished) {
                applyScanResult(result)
            } else if (!animationStarted) {
                // Finish the scan progress before showing the result
                animationStarted = true
                val progressText = scanOverlayView?.findViewById<TextView>(R.id.tvProgress)
                animateCountUp(result, progressText)
            }
        }
    }

    /**
     * The count runs from currentProgress to 100 in 500 ms, and the coroutine waits the same 500
     * ms. It clears scanOverlayView and sets animationFinished before applying, so later results
     * take the direct path.
     */
    fun animateCountUp(result: SecurityScanBViewModel.ScanBResult, progressText: TextView?) {
        startProgressAnimation(currentProgress, 100, 500L, CProgressBinder(progressText, this))
        lifecycleScope.launch {
            delay(500L)
            scanOverlayView?.visibility = View.GONE
            scanOverlayView = null
            animationFinished = true
            applyScanResult(result)
        }
    }

    /**
     * Loads the icons for the category's apps through the view model and stores them on the item
     * for the adapter to draw.
     */
    fun resolveItemName(item: SecurityScanBViewModel.ScanBCategory) {
        val resolved = mViewModel.loadAppIcons(this, item.apps)
        item.drawableList = resolved
    }

    fun applyScanResult(result: SecurityScanBViewModel.ScanBResult) {
        riskCount = result.riskCount
        val scannedApps = LockManager.Holder.INSTANCE.getAllApps()
        // A null app list from LockManager counts as 0 apps.
        val appCount = if (scannedApps == null) 0 else scannedApps.size
        mViewBinding.summaryText.text = appCount.toString()
        mViewBinding.detailText.text = result.riskCount.toString()
        mViewBinding.footerText.text = result.lockedCount.toString()
        val categories = result.categories
        // With no risky categories, the list is hidden and the success icon, title and white
        // backgrounds are shown.
        if (categories.isEmpty()) {
            mViewBinding.countText.visibility = View.GONE
            mViewBinding.resultList.visibility = View.GONE
            mViewBinding.iconTwo.visibility = View.VISIBLE
            mViewBinding.titleText.visibility = View.VISIBLE
            mViewBinding.rootView.setBackgroundResource(R.drawable.lk_main_cleaning_layout_gradient_success)
            mViewBinding.divider.setBackgroundResource(R.drawable.lk_main_cleaning_layout_line_bg_white)
            mViewBinding.listContainer.setBackgroundResource(R.drawable.lk_main_cleaning_layout_bg_white)
        } else {
            // Keep at least one category expanded
            if (categories.none { it.isExpanded }) {
                val lastItem = categories.lastOrNull()
                if (lastItem != null) {
                    lastItem.isExpanded = true
                }
            }
            mViewBinding.countText.visibility = View.VISIBLE
            mViewBinding.resultList.visibility = View.VISIBLE
            categoryAdapter.refreshAllData(categories)
            mViewBinding.iconTwo.visibility = View.GONE
            mViewBinding.titleText.visibility = View.GONE
            mViewBinding.rootView.setBackgroundResource(R.drawable.lk_main_cleaning_layout_gradient)
            mViewBinding.divider.setBackgroundResource(R.drawable.lk_main_cleaning_layout_line_bg)
            mViewBinding.listContainer.setBackgroundResource(R.drawable.lk_main_cleaning_layout_bg)
        }
        // refreshCounts overwrites footerText with the adapter's unselected count, replacing the
        // lockedCount written above.
        refreshCounts()
        updateCategoryCount(false)
        // Reports only the first time a result is shown; onResume reports on later returns.
        if (!showResult) {
            LockReporter.reportScanShow(!categories.isEmpty())
        }
        showResult = true
    }

    fun showExitDialog() {
        // Stops a second dialog from being stacked on repeated back presses.
        if (backDialog?.isShowing == true) {
            return
        }
        val config = AppCommonDialog.DialogConfig().apply {
            imageResId = -1
            hideSecondaryButton = false
            useOutlinedStyle = false
            useDefaultImageSize = false
            imageWidth = -1
            imageHeight = -1
            dismissOnClick = true
            lightTheme = true
            activity = this@SecurityScanCActivity
            title = ResourceUtil.getStringRes(R.string.lock_cancel_dialog_title)
            negativeText = ResourceUtil.getStringRes(R.string.common_stay)
            message = ResourceUtil.getStringRes(R.string.lock_cancel_dialog_text)
            positiveText = ResourceUtil.getStringRes(R.string.app_cancel)
            listener = ActivityCallbacks(this@SecurityScanCActivity)
        }
        // The title comes from a string resource, so this throws only if that resource is empty.
        if (TextUtils.isEmpty(config.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        backDialog = AppCommonDialog(config.activity, config)
        backDialog?.show()
        LockReporter.sendEvent("scan_progress", "scan_progress_back")
    }

    /**
     * Cancelling the previous animator means only one animator drives the progress text at a time.
     * The linear interpolator advances evenly, e.g. 0 to 50 over 2000 ms passes 25 at 1000 ms.
     */
    fun startProgressAnimation(from: Int, to: Int, duration: Long, callback: (Int) -> Unit) {
        progressAnimator?.cancel()
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(ScanAnimatorListener(callback))
        animator.start()
        progressAnimator = animator
    }

    fun refreshCounts() {
        val unselectedCount = categoryAdapter.countUnselected()
        mViewBinding.footerText.text = unselectedCount.toString()
        mViewBinding.detailText.text = riskCount.toString()
    }

    fun updateCategoryCount(report: Boolean) {
        val unselectedCount = categoryAdapter.countUnselected()
        // reportLockAllScanOk fires only when the caller passes report = true and no category item
        // is left unselected; applyScanResult passes false.
        if (report && unselectedCount == 0) {
            val scanResult = mViewModel.scanResult.value
            val isEmpty = scanResult?.categories.isNullOrEmpty()
            LockReporter.reportLockAllScanOk(!isEmpty)
        }
        // The progress container stays visible while any item is still unselected.
        mViewBinding.progressContainer.visibility = if (unselectedCount > 0) View.VISIBLE else View.GONE
    }

    fun reportRiskCount() {
        val unselectedCount = categoryAdapter.countUnselected()
        // Persists the current unselected count under this preference key.
        ProtoFactory.putInt(unselectedCount, "security_scan_risk_count")
    }

    override fun onStop() {
        super.onStop()
        if (lockedAppChanged) {
            LiveEventBus.get<Boolean>("security_scan_locked_app").post(true)
            lockedAppChanged = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // Runs on every resume except the first; it touches the presenter, which creates it on
        // first access.
        presenterLazy.value.resetPermissionSkip()
        if (showResult) {
            val categories = mViewModel.scanResult.value?.categories
            LockReporter.reportScanShow(!categories.isNullOrEmpty())
        }
    }

    override fun onDestroy() {
        // Stops the animator and closes the dialog, then detaches the permission dialog from this
        // activity and drops the presenter's callbacks before the base class is destroyed.
        progressAnimator?.cancel()
        backDialog?.dismiss()
        backDialog = null
        val presenter = presenterLazy.value
        val permissionDialog = presenter.permissionDialog
        if (permissionDialog != null) {
            permissionDialog.stopWatchingOpChanges()
            permissionDialog.activity = null
        }
        presenter.permissionDialog = null
        presenter.onGranted = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While the overlay is showing, back asks for confirmation instead of closing the screen.
        if (scanOverlayView != null) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("show_result", showResult)
    }

    companion object {
        const val ZERO = 0

        /**
         * Rescans only after a result has been shown; before that, the first scan is still pending
         * and will deliver its own result.
         */
        fun refreshScanResult(activity: SecurityScanCActivity) {
            if (activity.showResult) {
                activity.mViewModel.startScan(activity)
            }
        }

        /**
         * Uses the same showResult rule as refreshScanResult and also starts a full rescan.
         */
        fun refreshLockedResult(activity: SecurityScanCActivity) {
            if (activity.showResult) {
                activity.mViewModel.startScan(activity)
            }
        }

        fun showTip() {
            // Shows the scan tip as a toast with a drawable on each side, loaded through the
            // application context.
            ToastUtils.showWithIcons(
                ContextCompat.getDrawable(MainApplication.appContext, R.drawable.ic_calibration_volume),
                ResourceUtil.getStringRes(R.string.security_scan_tip),
                ContextCompat.getDrawable(MainApplication.appContext, R.drawable.mainlock_wallpaper_panda2)
            )
        }
    }
}
