/*
 * Runs the app-lock security scan screen: a progress overlay while the scan runs, then a result
 * view with recommended apps, recovery options and a risk illustration. On a fresh launch with the
 * need_scan extra, initData attaches a progress overlay with a Lottie animation and an animated
 * percentage, then starts the scan on a pool thread. finishLoading takes the progress to 100,
 * persists the view model's pendingScan through ProtoFactory, removes the overlay and calls
 * applyScanResult, which fills both lists and calls updateIllustration. showResult is kept in the
 * saved state so a recreated activity reloads results without a new scan or repeated show events.
 */
package com.talvelor.applock.securityscan

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.background.BackgroundTask
import app.listeners.KindedListenerDispatcher
import app.lock.DispatchRunnable
import app.locale.LocaleHelper
import app.permission.OverlayPermissionHelper
import app.scan.observers.ActivityLiveDataObserver
import app.scan.observers.BottomSpacingDecoration
import app.scan.observers.FilterClickListener
import app.scan.observers.GradientRectDrawable
import app.scan.observers.ObjectCallbackAdapter
import app.scan.observers.ProgressAnimatorListener
import app.scan.observers.ScanActivityFactory
import app.scan.observers.ScanCountBinder
import app.scan.observers.ScanProgressBinder
import app.scan.observers.ScanRecoveryObserver
import app.scan.observers.ScanRefreshObserver
import app.scan.observers.ScanResultCallback
import app.scan.observers.ShowLoadingCoroutine2
import app.scan.observers.TopSpacingDecoration
import app.securityscan.map.PackageNameMapper
import app.securityscan.map.ScanSummaryMapper
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.databinding.LockActivitySecurityScanBinding
import com.talvelor.applock.securityscan.adapter.ScanAppAdapter
import com.talvelor.applock.securityscan.adapter.ScanRecoveryAdapter
import com.talvelor.applock.securityscan.vm.SecurityScanViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.DebounceClickListener

class SecurityScanActivity : ViewModelActivity<LockActivitySecurityScanBinding, SecurityScanViewModel>() {

    lateinit var appAdapter: ScanAppAdapter
    lateinit var recoveryAdapter: ScanRecoveryAdapter
    /**
     * Set from the scan result's showEmail and showQuestion in applyScanResult;
     * refreshRecoveryItems builds a row only for each flag that is true and hides the whole
     * recovery section when both are false.
     */
    var hasEmailRecovery = false
    var hasQuestionRecovery = false
    /**
     * When true at onStop, one security_scan_locked_app event is posted and the flag is cleared,
     * so each change is announced once per stop.
     */
    var lockedAppChanged = false
    /**
     * Cached from the last result so updateIllustration can rewrite summaryText without the result
     * object.
     */
    var riskCount = 0

    /**
     * Non-null only while the progress overlay is attached; onBackPressed uses this to choose
     * between the exit dialog and a normal back.
     */
    var progressView: View? = null
    /**
     * Holds the one running progress animator so animateProgress, finishLoading and onDestroy can
     * cancel it.
     */
    var progressAnimator: ValueAnimator? = null
    var scanInProgress = false
    var hasNewRecord = false
    /**
     * The value finishLoading animates up from toward 100; reset to 0 when a scan starts.
     */
    var animationStart = 0
    var backDialog: AppCommonDialog? = null
    /**
     * Becomes true once applyScanResult has run; it suppresses repeated show events and makes
     * requestScan and requestScanAgain do work.
     */
    var showResult = false
    /**
     * Starts true so the onResume that follows creation returns early; every later resume
     * refreshes recovery rows and may report a show event.
     */
    var skipNextResume = true

    /**
     * Built lazily by ScanActivityFactory(this); onResume resets its permission skip and onDestroy
     * clears its dialog and callback.
     */
    val stateHolder: OverlayPermissionHelper by lazy(ScanActivityFactory(this))

    override fun isStatusLightMode() = false

    override fun fitImmersiveBySelf() = true

    public override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.applyNavBarInset(mViewBinding.closeImage)
        val scoreStr = mViewBinding.scoreText.text?.toString() ?: ""
        val hintStr = mViewBinding.footerText.text?.toString() ?: ""
        // Only when both texts are present, each is measured with its own paint; if either is
        // wider than the dimension limit, both get the same size and max width so the two lines
        // stay alike. Example: limit 200px, score 230px and footer 150px still resizes both.
        if (scoreStr.isNotEmpty() && hintStr.isNotEmpty()) {
            val maxWidth = ResourceUtil.getDimensionPixelSize(2131100211)
            val scoreWidth = mViewBinding.scoreText.paint.measureText(scoreStr)
            val hintWidth = mViewBinding.footerText.paint.measureText(hintStr)
            if (scoreWidth > maxWidth || hintWidth > maxWidth) {
                val size = resources.getDimension(2131100965)
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
                mViewBinding.scoreText.setTextSize(0, size)
                mViewBinding.footerText.setTextSize(0, size)
                mViewBinding.scoreText.maxWidth = maxWidth.toInt()
                mViewBinding.footerText.maxWidth = maxWidth.toInt()
            }
        }
        // A null bundle on first creation yields false, so a new activity starts in scanning mode.
        showResult = savedInstanceState?.getBoolean("show_result", false) ?: false
    }

    override fun initData() {
        appAdapter = ScanAppAdapter(this)
        mViewBinding.resultList.layoutManager = LinearLayoutManager(this)
        mViewBinding.resultList.adapter = appAdapter
        mViewBinding.resultList.addItemDecoration(TopSpacingDecoration())
        appAdapter.itemListener = ObjectCallbackAdapter(this)
        recoveryAdapter = ScanRecoveryAdapter(this)
        mViewBinding.appList.layoutManager = LinearLayoutManager(this)
        mViewBinding.appList.adapter = recoveryAdapter
        mViewBinding.appList.addItemDecoration(BottomSpacingDecoration())
        // Both adapters report item events through an ObjectCallbackAdapter bound to this
        // activity.
        recoveryAdapter.scanRecoveryListener = ObjectCallbackAdapter(this)

        // need_scan defaults to true; a restored showResult skips the overlay and full scan even
        // when the extra asks for one.
        if (intent.getBooleanExtra("need_scan", true) && !showResult) {
            LockReporter.sendEvent("scan_progress", "scan_progress_show")
            scanInProgress = false
            hasNewRecord = false
            animationStart = 0

            val rootLayout = mViewBinding.rootView
            // Inflated with attachToRoot false and then added explicitly, so progressView keeps
            // the overlay root that finishLoading later removes.
            progressView = LayoutInflater.from(this).inflate(2131493277, rootLayout, false)
            rootLayout.addView(progressView)

            val animView = progressView?.findViewById<LottieAnimationView>(2131297074)
            animView?.playAnimation()

            val progressText = progressView?.findViewById<TextView>(2131297755)
            val backBtn = progressView?.findViewById<View>(2131296800)
            progressView?.findViewById<TextView>(2131297826)?.text = "${ResourceUtil.getStringRes(2131822141)}\ud83d\ude0a"
            backBtn?.let { NavBarUtils.applyNavBarInset(it) }
            backBtn?.setOnClickListener(FilterClickListener(this))

            // The configured loading time is raised to at least 3000 ms.
            val totalDuration = AdConfig.getSecurityScanLoadingTime(this).coerceAtLeast(3000L)
            // Random target between 40 and 65 inclusive that the first animation reaches before
            // the real scan finishes.
            val fakeHint = (40..65).random()
            // Half of the loading time left after 600 ms, at least 500 ms. Example: 3000 gives
            // (3000 - 600) / 2 = 1200 ms; 5000 gives 2200 ms.
            val duration = ((totalDuration - 600L) / 2).coerceAtLeast(500L)

            animateProgress(0, fakeHint, duration, ScanProgressBinder(progressText, this@SecurityScanActivity))

            // Launched in lifecycleScope, so the loading coroutine is cancelled when the activity
            // is destroyed.
            progressText?.let { text -> lifecycleScope.launch { ShowLoadingCoroutine2(duration, this@SecurityScanActivity, fakeHint, text).showLoading() } }

            // The scan runs on a pool thread with the view model, keeping package work off the
            // main thread.
            ThreadUtils.executeOnPool(4, DispatchRunnable(1, this@SecurityScanActivity, mViewModel))
        } else {
            // With no scan requested, or results being restored, BackgroundTask runs on the pool
            // instead.
            ThreadUtils.executeOnPool(4, BackgroundTask(2, this@SecurityScanActivity, mViewModel))
        }
    }

    override fun initEvent() {
        // The three bus observers are bound to this activity as lifecycle owner; the first two
        // receive INITIAL_CODE.
        LiveEventBus.get<Any?>("ScanAppsDone").observe(
            this,
            ActivityLiveDataObserver(this, INITIAL_CODE)
        )
        LiveEventBus.get<Any?>("LockNewApp").observe(
            this,
            ScanRecoveryObserver(this, INITIAL_CODE)
        )
        LiveEventBus.get<Any?>("ReScanApps").observe(
            this,
            ScanRefreshObserver()
        )
    }

    override fun initListener() {
        mViewBinding.closeImage.setOnClickListener(
            object : DebounceClickListener() {
                override fun mFilterClick(v: View) {
                    finish()
                }
            }
        )
        // Each scanResult emission is passed to a new ScanResultCallback built with INITIAL_CODE.
        mViewModel.scanResult.observe(
            this,
            Observer { result -> ScanResultCallback(this, INITIAL_CODE)(result) }
        )
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored after super so a recreated activity restores the result view in initCreate.
        outState.putBoolean("show_result", showResult)
    }

    public override fun onResume() {
        super.onResume()

        // The first resume directly follows the initial setup, nothing to refresh yet
        if (skipNextResume) {
            skipNextResume = false
            return
        }

        // Every resume after the first resets the permission skip on the lazily created helper.
        stateHolder.resetPermissionSkip()

        // recoveryAdapter is lateinit and only set in initData, so the check prevents an
        // UninitializedPropertyAccessException; the stored email and answer are re-read so each
        // row's done state matches current settings.
        if (this::recoveryAdapter.isInitialized) {
            val hasEmail = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_email_address", ""))
            val hasQuestion = !TextUtils.isEmpty(ProtoFactory.getStringOrDefault("setting_security_answer", ""))
            refreshRecoveryItems(hasEmail, hasQuestion)
        }

        if (showResult) {
            // A null scanResult value or empty list counts as no apps.
            val hasApps = !mViewModel.scanResult.value?.recommendedApps.isNullOrEmpty()
            LockReporter.reportScanShow(hasApps)
        }
    }

    fun animateProgress(fromValue: Int, toValue: Int, durationMillis: Long, listener: (Int) -> Unit) {
        // Cancelling the previous animator first keeps two animators from writing the same
        // percentage text.
        val existing = progressAnimator
        existing?.cancel()
        // Integer values go linearly from fromValue to toValue; each update reaches listener
        // through ProgressAnimatorListener.
        val animator = ValueAnimator.ofInt(fromValue, toValue)
        animator.duration = durationMillis
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(ProgressAnimatorListener(listener))
        animator.start()
        progressAnimator = animator
    }

    fun finishLoading(result: SecurityScanViewModel.SecurityScanResult, textView: TextView) {
        // Animates from animationStart to 100 over 500 ms; the 600 ms delay below lets that finish
        // before the overlay is removed.
        animateProgress(animationStart, 100, 500L, ScanCountBinder(textView, this))
        lifecycleScope.launch {
            delay(600L)
            // The work is skipped if the activity was destroyed or is finishing during the delay.
            if (!isDestroyed && !isFinishing) {
                val viewModel = this@SecurityScanActivity.mViewModel
                // Consume the pending scan and persist it
                val scanResult = viewModel.pendingScan
                if (scanResult != null) {
                    // pendingScan is cleared before persisting, so a later call with no new scan
                    // writes nothing and only refreshes the UI.
                    viewModel.pendingScan = null
                    val recommendList = scanResult.recommendedApps
                    // Recommended apps and their summaries are stored as comma-joined strings in
                    // the same order, so item i in each list matches.
                    ProtoFactory.putString(
                        "security_scan_recommend_apps",
                        recommendList.joinToString(",") { PackageNameMapper(0)(it).toString() }
                    )
                    ProtoFactory.putString(
                        "security_scan_descs",
                        recommendList.joinToString(",") { ScanSummaryMapper()(it).toString() }
                    )
                    // The locked-apps list is reset to empty for each new scan.
                    ProtoFactory.putString("security_scan_locked_apps", "")
                    ProtoFactory.putString("security_scan_filler_apps", scanResult.fillerPackages.joinToString(",") { it.packageName })
                    ProtoFactory.store?.m("security_scan_show_email", scanResult.showEmail)
                    ProtoFactory.store?.m("security_scan_show_question", scanResult.showQuestion)
                    // putInt and putLong take the value first and the key second.
                    ProtoFactory.putInt(scanResult.maxRecommend, "security_scan_max_recommend")
                    ProtoFactory.putLong(System.currentTimeMillis(), "last_security_scan_time")
                    ProtoFactory.putInt(scanResult.riskCount, "security_scan_risk_count")
                }
                val backDialog = this@SecurityScanActivity.backDialog
                // An open exit dialog is dismissed because the progress stage it belongs to has
                // ended.
                if (backDialog != null && backDialog.isShowing) {
                    this@SecurityScanActivity.backDialog?.dismiss()
                }
                this@SecurityScanActivity.backDialog = null
                this@SecurityScanActivity.progressAnimator?.cancel()

                // Tear down the progress view
                this@SecurityScanActivity.progressView?.findViewById<LottieAnimationView>(2131297074)?.also { it.cancelAnimation() }
                mViewBinding.rootView.removeView(this@SecurityScanActivity.progressView)
                this@SecurityScanActivity.progressView = null
                // Runs even when pendingScan was null, since result comes in as a parameter.
                this@SecurityScanActivity.applyScanResult(result)
                LockReporter.sendEvent("scan_progress", "scan_progress_ok")
            }
        }
    }

    fun applyScanResult(result: SecurityScanViewModel.SecurityScanResult) {
        riskCount = result.riskCount
        mViewBinding.summaryText.text = result.riskCount.toString()
        // hintText is overwritten by updateIllustration below with the adapter's unselected count.
        mViewBinding.hintText.text = result.lockedCount.toString()

        val apps = result.recommendedApps
        // The status label and result list are shown only when recommended apps exist.
        if (apps.isNotEmpty()) {
            mViewBinding.statusText.visibility = View.VISIBLE
            mViewBinding.resultList.visibility = View.VISIBLE
            appAdapter.refreshAllData(apps)
        } else {
            mViewBinding.statusText.visibility = View.GONE
            mViewBinding.resultList.visibility = View.GONE
        }

        hasEmailRecovery = result.showEmail
        hasQuestionRecovery = result.showQuestion
        // The result's stored-recovery flags mark rows as done; hasEmailRecovery and
        // hasQuestionRecovery set just above decide which rows exist.
        refreshRecoveryItems(result.hasRecoveryEmail, result.hasSecurityQuestion)
        updateIllustration()

        // Show events are sent only on the first application; a mail or question event fires only
        // for a row that is shown but not yet set up.
        if (!showResult) {
            LockReporter.reportScanShow(apps.isNotEmpty())
            if (hasEmailRecovery && !result.hasRecoveryEmail) {
                LockReporter.sendEvent("scan_result", "scan_result_mail_show")
            }
            if (hasQuestionRecovery && !result.hasSecurityQuestion) {
                LockReporter.sendEvent("scan_result", "scan_result_qst_show")
            }
        }
        showResult = true
    }

    fun updateIllustration() {
        // The branch is picked from the unselected count against the total. Example with total 5:
        // unlocked 0 takes the first branch, 1 the second, 3 the third and 5 the last. With total
        // 1 and unlocked 1 the second branch wins because it is tested before unlocked < total.
        val unlocked = appAdapter.countUnselected()
        val total = appAdapter.itemCount
        val drawableRes: Int
        val colors: IntArray

        if (total == 0 || unlocked == 0) {
            val startColor = ResourceUtil.getColorRes(2131166006)
            val endColor = ResourceUtil.getColorRes(2131166007)
            colors = intArrayOf(startColor, endColor)
            // Only this branch picks a drawable per layout direction and resets rotationY to 0;
            // the others mirror the image by 180 degrees in RTL.
            drawableRes = if (LocaleHelper.isRtl()) 2131362826 else 2131362825
            mViewBinding.backImage.rotationY = 0.0f
        } else if (unlocked == 1) {
            val startColor = ResourceUtil.getColorRes(2131166016)
            val mid1 = ResourceUtil.getColorRes(2131166017)
            val mid2 = ResourceUtil.getColorRes(2131166018)
            val endColor = ResourceUtil.getColorRes(2131166019)
            colors = intArrayOf(startColor, mid1, mid2, endColor)
            drawableRes = 2131362827
            if (LocaleHelper.isRtl()) mViewBinding.backImage.rotationY = 180.0f
        } else if (unlocked < total) {
            val startColor = ResourceUtil.getColorRes(2131166008)
            val mid1 = ResourceUtil.getColorRes(2131166009)
            val mid2 = ResourceUtil.getColorRes(2131166010)
            val endColor = ResourceUtil.getColorRes(2131166011)
            colors = intArrayOf(startColor, mid1, mid2, endColor)
            drawableRes = 2131362827
            if (LocaleHelper.isRtl()) mViewBinding.backImage.rotationY = 180.0f
        } else {
            val startColor = ResourceUtil.getColorRes(2131166012)
            val mid1 = ResourceUtil.getColorRes(2131166013)
            val mid2 = ResourceUtil.getColorRes(2131166014)
            val endColor = ResourceUtil.getColorRes(2131166015)
            colors = intArrayOf(startColor, mid1, mid2, endColor)
            drawableRes = 2131362827
            if (LocaleHelper.isRtl()) mViewBinding.backImage.rotationY = 180.0f
        }

        mViewBinding.backImage.setImageResource(drawableRes)
        // The gradient colours become the root background, and both counters are redrawn from the
        // current state.
        mViewBinding.rootView.background = GradientRectDrawable(colors)
        mViewBinding.hintText.text = unlocked.toString()
        mViewBinding.summaryText.text = riskCount.toString()
    }

    fun refreshRecoveryItems(hasEmail: Boolean, hasQuestion: Boolean) {
        // With neither recovery type requested, the section is hidden and the adapter is left
        // unchanged.
        if (!hasEmailRecovery && !hasQuestionRecovery) {
            mViewBinding.countText.visibility = View.GONE
            mViewBinding.appList.visibility = View.GONE
            return
        }

        val items = ArrayList<ScanRecoveryAdapter.RecoveryItem>()
        if (hasEmailRecovery) {
            // The stored address is shown when one exists; otherwise, or if the lookup returns
            // null, a resource string is used.
            val email = if (hasEmail) {
                ProtoFactory.getStringOrDefault("setting_email_address", "")
                    ?: ResourceUtil.getStringRes(2131821646)
            } else {
                ResourceUtil.getStringRes(2131821646)
            }
            items.add(
                ScanRecoveryAdapter.RecoveryItem(
                    0, 2131362117, 2131821645, email, hasEmail
                )
            )
        }
        if (hasQuestionRecovery) {
            val question = ResourceUtil.getStringRes(2131821744)
            items.add(
                ScanRecoveryAdapter.RecoveryItem(
                    1, 2131362095, 2131821749, question, hasQuestion
                )
            )
        }

        // The section is made visible only after at least one row was added.
        mViewBinding.countText.visibility = View.VISIBLE
        mViewBinding.appList.visibility = View.VISIBLE
        recoveryAdapter.refreshAllData(items)
    }

    override fun onStop() {
        super.onStop()
        if (lockedAppChanged) {
            LiveEventBus.get<Boolean>("security_scan_locked_app").post(true)
            lockedAppChanged = false
        }
    }

    override fun onBackPressed() {
        // During the scan, back opens the exit dialog instead of leaving.
        if (progressView != null) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    fun showExitDialog() {
        // An already showing dialog is kept, so repeated back presses do not stack dialogs.
        if (backDialog != null && backDialog!!.isShowing) {
            return
        }
        val config = AppCommonDialog.DialogConfig()
        config.imageResId = -1
        config.hideSecondaryButton = false
        config.useOutlinedStyle = false
        config.useDefaultImageSize = false
        config.imageWidth = -1
        config.imageHeight = -1
        config.dismissOnClick = true
        config.lightTheme = true
        config.activity = this@SecurityScanActivity
        config.title = ResourceUtil.getStringRes(2131821625)
        config.message = ResourceUtil.getStringRes(2131821731)
        config.negativeText = ResourceUtil.getStringRes(2131821624)
        config.positiveText = ResourceUtil.getStringRes(2131820585)
        // Button clicks go to KindedListenerDispatcher for this activity with argument 1.
        config.listener = KindedListenerDispatcher(this@SecurityScanActivity, 1)

        // An empty title string throws IllegalArgumentException before any dialog is built.
        if (TextUtils.isEmpty(config.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }

        val dialog = AppCommonDialog(config.activity, config)
        // Stored so finishLoading and onDestroy can dismiss it.
        backDialog = dialog
        dialog.show()
        LockReporter.sendEvent("scan_progress", "scan_progress_back")
    }

    override fun onDestroy() {
        // Cancels the animator and dismisses the dialog so neither touches views after
        // destruction.
        progressAnimator?.cancel()
        backDialog?.dismiss()
        backDialog = null
        val permissionDialog = stateHolder.permissionDialog
        if (permissionDialog != null) {
            // The permission dialog stops watching op changes and its activity is cleared, so it
            // keeps no reference to this activity.
            permissionDialog.stopWatchingOpChanges()
            permissionDialog.activity = null
        }
        stateHolder.permissionDialog = null
        stateHolder.onGranted = null
        super.onDestroy()
    }

    companion object {
        /**
         * Passed to the bus observers and ScanResultCallback as their initial code.
         */
        const val INITIAL_CODE = 0

        /**
         * Runs BackgroundTask on the pool only once results are showing; before that the call does
         * nothing.
         */
        fun requestScan(activity: SecurityScanActivity) {
            if (activity.showResult) {
                ThreadUtils.executeOnPool(4, BackgroundTask(2, activity, activity.mViewModel))
            }
        }

        /**
         * Same guard and task as requestScan: nothing happens until showResult is true.
         */
        fun requestScanAgain(activity: SecurityScanActivity) {
            if (activity.showResult) {
                ThreadUtils.executeOnPool(4, BackgroundTask(2, activity, activity.mViewModel))
            }
        }
    }
}
