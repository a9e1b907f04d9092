/*
 * Runs a step-by-step permission setup screen. On create it builds items for a fixed set of main
 * and extra permission ids, keeps only those not yet granted, and closes at once when none remain.
 * Main items are shown first, with a progress bar and step counter, and the list switches to the
 * extra items once every main item is granted. Tapping a usage, overlay or background item opens
 * the system setting, posts a guide activity and starts a main-thread poll (messages 1000, 1002,
 * 1003) that rechecks every 200 ms after a first delay; a detected grant updates the list and
 * starts this activity again. onResume cancels the polls, rechecks extra items after their guides,
 * and finishes the screen with broadcasts and bus events once every item counts as granted.
 */
package com.talvelor.applock.home

import analytics.Analytics
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import background.BackgroundSettings
import app.ActivityStackManager
import app.MainApplication
import app.intruder.alert.LauncherHelper
import app.lock.listeners.HapticUtils
import app.lock2.ActionNames
import app.lock2.LockManager
import app.m3u8.AppRouter
import app.permission2.PermissionFlowController
import app.permission3.OverlayPermission
import app.permission3.PermissionGuide
import app.permission3.PermissionPrefs
import app.toast.ToastUtils
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import broadcast.LocalBroadcastHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import storage.MmkvStore
import com.talvelor.applock.databinding.LockActivityRequirePermissionPlanBinding
import com.talvelor.applock.global.permission.NewPermissionUsageAccessGuideActivity
import com.talvelor.applock.global.permission.PermissionBackgroundSetGuideActivity
import com.talvelor.applock.global.permission.PermissionUsageAccessGuideActivity
import com.talvelor.applock.global.permission.PermissionUsageAccessGuidePlanCActivity
import com.talvelor.applock.home.adapter.ApplyPermissionPlanAdapter
import com.talvelor.applock.home.adapter.RequirePermissionGuideVpAdapter
import com.talvelor.applock.home.dialog.ApplyPermissionDialog
import com.talvelor.applock.home.dialog.DisplayTroubleDialog
import com.talvelor.applock.home.dialog.RequirePermissionTipDialog
import com.talvelor.bases.component.activitys.BaseActivity
import guide.PermissionGuideItem
import guideclicks.PlanClickListener
import pagerclicks.ButtonClickListener
import permissionplan.ActivityDismissListener
import permissionplan.AppOpsListener
import permissionplan.ClickListenerBinding
import permissionplan.DisplayTroubleDialogListener
import permissionplan.ItemDecorationHolder
import permissionplan.PageChangeCallback
import permissionplan.PermissionClickObserver
import permissionplan.PermissionDialogDismissListener
import permissionplan.UsageDismissListener
import tiptasks.CheckTipRunnable
import java.lang.ref.WeakReference

class RequirePermissionPlanActivity : BaseActivity<LockActivityRequirePermissionPlanBinding>(),
    OnItemClickListener<PermissionGuideItem> {
    /**
     * Written by message 1003 from OverlayPermission's background check;
     * requestBackgroundPermission opens the settings only while it is false.
     */
    var bgPermissionGranted = false
    /**
     * Read by requestOverlayPermission: when true, the overlay request skips the guide-only branch
     * and opens the system setting directly.
     */
    var hasPendingDisplay = false

    /** When set, the overlay polling treats the permission as granted. */
    var skipOverlayCheck = false
    /**
     * Non-null only between startAppOpsWatch and stopAppOpsWatch; a non-null value is what stops
     * the watch from being registered twice.
     */
    var appOpsListener: AppOpsListener? = null
    /**
     * Number of main items still ungranted at creation; it is not updated later and sets the
     * progress maximum and the "/n" label.
     */
    var mainPermissionCount = 0
    var extraPermissionCount = 0
    /**
     * Item from the last tap; onResume reads it once to choose which recheck to run, then clears
     * it.
     */
    var pendingBean: PermissionGuideItem? = null
    /**
     * Created lazily in showApplyDialog to post guide starters; it is a separate Handler, so
     * clearing activityHandler's queue does not drop a pending guide start.
     */
    var handler: Handler? = null
    /**
     * Set only on the direct overlay request path; onResume pairs it with checkDisplayCount to
     * decide on the trouble dialog, and it is saved across recreation.
     */
    var clickedDisplay = false
    /**
     * Stays 0 until the first return from an overlay request with no detected grant; any later
     * such return shows DisplayTroubleDialog.
     */
    var checkDisplayCount = 0
    var planAdapter: ApplyPermissionPlanAdapter? = null
    var guideAdapter: RequirePermissionGuideVpAdapter? = null
    /**
     * Paired by index with mainDescriptionIds, so both arrays must keep the same length and order;
     * these ids are also compared in onResume and passed to onPermissionGranted by the polls.
     */
    val mainPermissionIds = intArrayOf(2131820839, 2131821799, 2131821574)
    val mainDescriptionIds = intArrayOf(2131821181, 2131821413, 2131821132)
    /**
     * Paired by index with extraDescriptionIds; onResume compares both ids directly when
     * rechecking after a guide.
     */
    val extraPermissionIds = intArrayOf(2131821415, 2131820681)
    val extraDescriptionIds = intArrayOf(2131821402, 2131821412)
    /**
     * Holds only items that were ungranted when built, in mainPermissionIds order; the guide
     * pager, its dots and its last-page test are all sized from this list.
     */
    val mainPermissions: ArrayList<PermissionGuideItem> = ArrayList()
    val extraPermissions: ArrayList<PermissionGuideItem> = ArrayList()
    /**
     * Runs the permission polls on the main looper; onResume and onDestroy clear it, so a poll
     * keeps running only while this screen is not resumed.
     */
    val activityHandler = ActivityHandler(this)

    /**
     * Set false near the start of initCreate; the later checks in initCreate, initListener and
     * onItemClick read it.
     */
    var isInitializing = true

    /**
     * Keyed by item id; marks that the tip dialog was already shown for that item, so the next tap
     * goes straight to the request.
     */
    val permissionTipShown = HashMap<Int, Boolean>()

    /**
     * Computed once from LauncherHelper; when true, onResume never runs the display-trouble check.
     */
    val isAutoSkipSupported: Boolean = LauncherHelper.isMeizuOs()

    override fun needLockBySelf(): Boolean {
        return false
    }

    /**
     * Restores the two display-trouble fields, builds both lists, and sets up the first step.
     * Example: if two of the three main ids are already granted, mainPermissionCount is 1, the bar
     * has max 2 and progress 1, and the labels read "1" and "/1".
     */
    public override fun initCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            clickedDisplay = savedInstanceState.getBoolean("clicked_display", false)
            checkDisplayCount = savedInstanceState.getInt("check_display_count", 0)
        }
        isInitializing = false

        for (i in mainPermissionIds.indices) {
            val item = createPermissionBean(this, mainPermissionIds[i], false)
            item.descId = mainDescriptionIds[i]
            hasPendingDisplay = item.isBackground() && !item.granted
            if (!item.granted) {
                mainPermissions.add(item)
            }
        }

        for (i in extraPermissionIds.indices) {
            val item = createPermissionBean(this, extraPermissionIds[i], true)
            item.descId = extraDescriptionIds[i]
            if (!item.granted) {
                extraPermissions.add(item)
            }
        }

        // Both counts are taken once here; later grants do not change them, so every progress
        // label stays relative to the starting set.
        mainPermissionCount = mainPermissions.size
        extraPermissionCount = extraPermissions.size

        // With nothing left to request the screen closes before any view setup, so no adapter or
        // listener is created.
        if (mainPermissions.isEmpty() && extraPermissions.isEmpty()) {
            finish()
            return
        }

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.addItemDecoration(ItemDecorationHolder())
        val adapter = ApplyPermissionPlanAdapter(this, this)
        planAdapter = adapter
        mViewBinding.recyclerView.adapter = adapter

        if (mainPermissions.isNotEmpty()) {
            mViewBinding.firstTextView.text = ResourceUtil.getStringRes(2131821379)
            mViewBinding.thirdTextView.text = TextStyles.styleBoldTagsWithOptions(
                this, ResourceUtil.getFormattedString(2131821460, "99%") + " 👇", false, 2131165286
            )
            // The bar runs one ahead of completed grants: with 3 items the max is 4 and progress
            // starts at 1, and each grant in onPermissionGranted adds one.
            mViewBinding.progressBar.max = mainPermissionCount + 1
            mViewBinding.progressBar.progress = 1
            mViewBinding.fourthTextView.text = "1"
            mViewBinding.fifthTextView.text = "/$mainPermissionCount"
            planAdapter?.refreshAllData(mainPermissions)
            if (!isInitializing) {
                mViewBinding.thirdImage.visibility = View.VISIBLE
                val preferenceStore = MmkvStore.mmkv
                // A null store counts as not yet shown; the flag has_show_permission_d_tip is
                // written true right after the bubble appears, so once it is stored the bubble is
                // not shown again.
                if (preferenceStore == null || !preferenceStore.a("has_show_permission_d_tip", false)) {
                    mViewBinding.shapeTextView.visibility = View.VISIBLE
                    // Bubble width is the screen width minus a scaled margin resolved through
                    // HapticUtils.scaledDimension.
                    mViewBinding.shapeTextView.maxWidth = ScreenUtils.getScreenWidth(this) - HapticUtils.scaledDimension(2131100181, 24f, 0.5f).toInt()
                    mViewBinding.secondImage.visibility = View.VISIBLE
                    // CheckTipRunnable with argument 4 runs 3000 ms later through firstImage's
                    // message queue.
                    val runnable: Runnable = CheckTipRunnable(this, 4)
                    mViewBinding.firstImage.postDelayed(runnable, 3000)
                    val preferenceStore2 = MmkvStore.mmkv
                    preferenceStore2?.m("has_show_permission_d_tip", true)
                }
            }
        } else {
            // When every main item was already granted, the screen opens directly on the extra
            // step.
            showExtraPermissionStep()
        }
    }

    /**
     * The help icon hides the tip bubble if shown, reveals the guide layer and builds or resets
     * the guide pager; firstImage gets ClickListenerBinding with argument 0.
     */
    override fun initListener() {
        super.initListener()
        if (!isInitializing) {
            mViewBinding.thirdImage.setOnClickListener(object : DebounceClickListener() {
                override fun mFilterClick(v: View) {
                    if (mViewBinding.shapeTextView.visibility == View.VISIBLE) {
                        mViewBinding.shapeTextView.visibility = View.GONE
                        mViewBinding.secondImage.visibility = View.GONE
                    }
                    mViewBinding.secondLinearLayout.visibility = View.VISIBLE
                    setupGuidePager(this@RequirePermissionPlanActivity)
                }
            })
            mViewBinding.firstImage.setOnClickListener(ClickListenerBinding(this, 0))
        }
    }

    /**
     * Back first dismisses the tip bubble, then the guide layer; only when neither is visible and
     * the stored base_permission_skip flag is true does the screen close, otherwise the press is
     * consumed. An overlay grant writes that flag false.
     */
    public override fun onBackPressed() {
        if (mViewBinding.shapeTextView.visibility == View.VISIBLE) {
            mViewBinding.shapeTextView.visibility = View.GONE
            mViewBinding.secondImage.visibility = View.GONE
        } else if (mViewBinding.secondLinearLayout.visibility == View.VISIBLE) {
            mViewBinding.secondLinearLayout.visibility = View.GONE
        } else if (MmkvStore.mmkv?.a("base_permission_skip", false) == true) {
            super.onBackPressed()
        }
    }

    /**
     * Unregisters the app-ops watch and removes every pending poll and delayed guide start from
     * both handlers.
     */
    public override fun onDestroy() {
        super.onDestroy()
        stopAppOpsWatch()
        activityHandler.removeCallbacksAndMessages(null)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Records the tapped item as pendingBean for onResume, then dispatches by item kind. Usage,
     * overlay and background items can go through a one-time tip dialog whose dismiss listener
     * carries on; protection and auto-start open PermissionGuide's guide directly.
     */
    public override fun onItemClick(v: View?, item: PermissionGuideItem, position: Int) {
        if (mViewBinding.shapeTextView.visibility == View.VISIBLE) {
            mViewBinding.shapeTextView.visibility = View.GONE
            mViewBinding.secondImage.visibility = View.GONE
        }
        pendingBean = item
        if (item.isUsage()) {
            Analytics.logUsageClick()
            if (isInitializing && permissionTipShown[item.id] != true) {
                permissionTipShown[item.id] = true
                val dialog = RequirePermissionTipDialog(this, item.id)
                dialog.setOnDismissListener(ActivityDismissListener(this))
                dialog.show()
            } else {
                requestUsagePermission()
            }
        } else if (item.isOverlay()) {
            Analytics.logDisplayClick()
            if (isInitializing && permissionTipShown[item.id] != true) {
                permissionTipShown[item.id] = true
                val dialog2 = RequirePermissionTipDialog(this, item.id)
                dialog2.setOnDismissListener(PermissionDialogDismissListener(this))
                dialog2.show()
            } else {
                // Marking the tap here ties onResume's trouble check to an actual overlay request.
                clickedDisplay = true
                requestOverlayPermission()
            }
        } else if (item.isBackground()) {
            Analytics.logBackgroundClick()
            if (isInitializing && permissionTipShown[item.id] != true) {
                permissionTipShown[item.id] = true
                val dialog3 = RequirePermissionTipDialog(this, item.id)
                dialog3.setOnDismissListener(UsageDismissListener(this))
                dialog3.show()
            } else {
                requestBackgroundPermission()
            }
        } else if (item.isProtection()) {
            // skipNextCheck on the lock live data is set both before and after showGuide, and both
            // guide LiveData values are posted null before the protect guide opens; the auto-start
            // branch below repeats this with autoStartItem.
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            val manager = PermissionGuide.getInstance()
            manager.guideShownLiveData.postValue(null)
            manager.permissionTypeLiveData.postValue(null)
            manager.showGuide(this, manager.protectItem)
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            Analytics.logProtectionClick()
        } else if (item.isAutoStart()) {
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            val manager = PermissionGuide.getInstance()
            manager.guideShownLiveData.postValue(null)
            manager.permissionTypeLiveData.postValue(null)
            manager.showGuide(this, manager.autoStartItem)
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
            Analytics.logAutoClick()
        }
    }

    /**
     * Clears all polls first, since the user is back on this screen. Extra items have no poll, so
     * their grant is found only here on return, through pendingBean.
     */
    public override fun onResume() {
        super.onResume()
        activityHandler.removeCallbacksAndMessages(null)
        val item = pendingBean
        if (item != null) {
            if (item.id == 2131821415) {
                // The bar and label advance only when hasAppliedProtectPermission passes;
                // otherwise nothing changes and the item stays pending.
                if (PermissionGuide.getInstance().hasAppliedProtectPermission(this)) {
                    planAdapter?.updateItem(
                        2131821415,
                        false,
                        true
                    )
                    mViewBinding.progressBar.setProgress(mViewBinding.progressBar.progress + 1)
                    // Label is clamped to the extra count. Example: with 2 extra items the bar
                    // starts at 1 of max 3; after two grants progress is 3, which exceeds 2, so
                    // the label reads "2".
                    mViewBinding.fourthTextView.text =
                        java.lang.String.valueOf(
                            if (mViewBinding.progressBar
                                    .progress > extraPermissionCount
                            ) extraPermissionCount else mViewBinding.progressBar
                                .progress
                        )
                    Analytics.logEvent("ab_guide", "ab_protect_on" + "_C")
                }
            } else if (item.id == 2131820681) {
                // Same rule as the extra auto-start case in createPermissionBean: without an
                // auto-start intent the item counts as done; with one, the stored
                // has_apply_auto_permission flag decides, and a failed read counts as not done.
                var hasApply = true
                if (PermissionGuide.getInstance().hasAutoStartIntent()) {
                    val store = PermissionPrefs.getInstance()
                    hasApply = try {
                        store.getPreferences(this).getBoolean("has_apply_auto_permission", false)
                    } catch (e: Throwable) {
                        false
                    }
                }
                if (hasApply) {
                    planAdapter?.updateItem(2131820681, false, true)
                    mViewBinding.progressBar.setProgress(mViewBinding.progressBar.progress + 1)
                    mViewBinding.fourthTextView.text =
                        java.lang.String.valueOf(
                            if (mViewBinding.progressBar
                                    .progress > extraPermissionCount
                            ) extraPermissionCount else mViewBinding.progressBar
                                .progress
                        )
                    Analytics.logEvent("ab_guide", "ab_auto_on" + "_C")
                }
            } else if (!isAutoSkipSupported && clickedDisplay
                && item.id == 2131820839
            ) {
                // The dialog needs a second return: the first return with clickedDisplay set only
                // raises checkDisplayCount from 0 to 1. A grant detected by message 1002 clears
                // clickedDisplay before restarting this activity, so a successful return never
                // counts.
                if (checkDisplayCount > 0) {
                    val dialog = DisplayTroubleDialog(
                        this, DisplayTroubleDialogListener(
                            this
                        )
                    )
                    dialog.show()
                } else {
                    checkDisplayCount++
                }
                // Reset so a later return without a new overlay tap is not counted.
                clickedDisplay = false
            }
        }

        // Cleared before the completion check, so each tap is rechecked only once.
        pendingBean = null
        // Completion needs every main item flagged granted and the number of granted extras equal
        // to the count taken at creation; with no extras, 0 equals 0 and only the main list
        // decides.
        if (mainPermissions.all { it.granted }) {
            val extraAllGranted = extraPermissions.filter {
                it.granted
            }.size == extraPermissionCount
            if (extraAllGranted) {
                Analytics.logEvent("ab_guide", "ab_pms_show2_ok" + "_C")
                AppRouter.settingProvider?.askTiming2()
                val context = MainApplication.appContext
                LocalBroadcastHelper.getInstance(context).sendBroadcast(Intent(ActionNames.PERMISSION_CHANGED))
                LockManager.Holder.INSTANCE.markMorePermissionApplied()
                LiveEventBus.get<Any>("more_permission_success").post(0)
                ToastUtils.showRes(2131820677)
                // The home state posted is 1056 when the guide flow is on and 1024 otherwise; the
                // screen then finishes.
                if (PermissionFlowController.shouldShowGuide()) {
                    LiveEventBus.get<Any>("change_home_state").post(1056)
                } else {
                    LiveEventBus.get<Any>("change_home_state").post(1024)
                }
                finish()
            }
        }
    }

    /**
     * Keys match the ones read in initCreate, so the trouble-dialog counter survives recreation.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("clicked_display", clickedDisplay)
        outState.putInt("check_display_count", checkDisplayCount)
    }

    /**
     * Closes a guide activity still flagged as showing when this screen starts; the else-if chain
     * finishes only the first one found, in this order.
     */
    public override fun onStart() {
        super.onStart()
        if (PermissionBackgroundSetGuideActivity.isShowing) {
            ActivityStackManager.instance.finishActivitiesOf(PermissionBackgroundSetGuideActivity::class.java)
        } else if (NewPermissionUsageAccessGuideActivity.isShowing) {
            ActivityStackManager.instance.finishActivitiesOf(NewPermissionUsageAccessGuideActivity::class.java)
        } else if (PermissionUsageAccessGuidePlanCActivity.isShowing) {
            ActivityStackManager.instance.finishActivitiesOf(PermissionUsageAccessGuidePlanCActivity::class.java)
        }
    }

    /**
     * A queued 1002 poll triggers removal of every activityHandler message, which also drops any
     * usage or background poll, so one poll runs at a time. Nothing happens when overlays are
     * already allowed. With the guide flow on and hasPendingDisplay false, only the type-3 guide
     * is posted; otherwise the system setting opens, the guide follows after 200 ms, polling
     * starts after 1 s, and the app op is watched.
     */
    fun requestOverlayPermission() {
        if (activityHandler.hasMessages(1002)) {
            activityHandler.removeCallbacksAndMessages(null)
        }
        PermissionGuide.getInstance()
        if (!Settings.canDrawOverlays(this)) {
            if (PermissionFlowController.shouldShowGuide() && !hasPendingDisplay) {
                showApplyDialog(2, 3)
            } else {
                PermissionGuide.getInstance().requestOverlayPermission(this)
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
                showApplyDialog(2, 0)
                activityHandler.sendEmptyMessageDelayed(1002, 1000)
                startAppOpsWatch()
            }
        }
    }

    /**
     * Runs only while bgPermissionGranted is false; it has no guide-only branch, and its first
     * poll comes after 500 ms instead of 1 s.
     */
    fun requestBackgroundPermission() {
        if (activityHandler.hasMessages(1003)) {
            activityHandler.removeCallbacksAndMessages(null)
        }
        if (!bgPermissionGranted) {
            BackgroundSettings.open(this)
            showApplyDialog(3, 0)
            activityHandler.sendEmptyMessageDelayed(1003, 500)
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
        }
    }

    /**
     * Like requestOverlayPermission but without the hasPendingDisplay test and without an app-ops
     * watch; the first poll comes after 1 s.
     */
    fun requestUsagePermission() {
        if (activityHandler.hasMessages(1000)) {
            activityHandler.removeCallbacksAndMessages(null)
        }
        PermissionGuide.getInstance()
        if (!PermissionGuide.hasUsageStatsPermission(this)) {
            if (PermissionFlowController.shouldShowGuide()) {
                showApplyDialog(1, 3)
            } else {
                PermissionGuide.getInstance().requestUsageAccess(this)
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
                showApplyDialog(1, 0)
                activityHandler.sendEmptyMessageDelayed(1000, 1000)
            }
        }
    }

    /**
     * Marks the item in the adapter, then counts main items whose granted flag is still false. At
     * zero it logs, posts 512 on change_home_state when there are no extras or else switches to
     * the extra step, posts main_permission_success, and leaves the bar unchanged. Otherwise it
     * advances the bar: with 3 items, the first grant leaves 2, moving progress from 1 to 2 and
     * the label to "2".
     */
    fun onPermissionGranted(permId: Int) {
        mViewBinding.thirdTextView.visibility = View.GONE
        planAdapter?.updateItem(permId, false, true)
        val item: MutableList<PermissionGuideItem> = ArrayList()
        val iterator = mainPermissions.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!next.granted) {
                item.add(next)
            }
        }
        val count = item.size
        if (count == 0) {
            Analytics.logEvent("ab_guide", "ab_pms_show1_ok" + "_C")
            if (extraPermissions.isEmpty()) {
                LiveEventBus.get<Any>("change_home_state").post(512)
            } else {
                showExtraPermissionStep()
            }
            LiveEventBus.get<Any>("main_permission_success").post(0)
            return
        }
        // A different title string is used when exactly one main item remains.
        mViewBinding.firstTextView.text = if (count == 1) ResourceUtil.getStringRes(2131821609) + " 🎉" else ResourceUtil.getStringRes(2131821019)
        mViewBinding.progressBar.setProgress(mViewBinding.progressBar.progress + 1)
        mViewBinding.fourthTextView.text = mViewBinding.progressBar.progress.toString()
    }

    /**
     * Resets the bar for the extras with the same one-ahead rule: 2 extras give max 3, progress 1,
     * and labels "1" and "/2". Hiding the help icon means the guide pager cannot be opened from
     * this step.
     */
    fun showExtraPermissionStep() {
        mViewBinding.thirdImage.visibility = View.GONE
        val text = ResourceUtil.getFormattedString(2131820875, ResourceUtil.getStringRes(2131820659))
        mViewBinding.firstTextView.text = TextStyles.styleBoldTagsWithOptions(this, "$text 👇", false, 2131165286)
        mViewBinding.progressBar.setMax(extraPermissionCount + 1)
        mViewBinding.progressBar.setProgress(1)
        mViewBinding.fourthTextView.text = "1"
        mViewBinding.fifthTextView.text = "/$extraPermissionCount"
        mViewBinding.thirdTextView.visibility = View.GONE
        planAdapter?.refreshAllData(extraPermissions)
        Analytics.logOptionalShow()
    }

    /**
     * dialog 1 or 2 picks a usage-access guide, PermissionUsageAccessGuideActivity for type 3 and
     * the PlanC guide otherwise; any other value picks the background guide. Callers pass (1, 3),
     * (1, 0), (2, 3), (2, 0) or (3, 0).
     */
    fun showApplyDialog(dialog: Int, type: Int) {
        val builder: ApplyPermissionDialog.GuideActivityStarter
        builder = if (dialog == 1 || dialog == 2) {
            if (type == 3) ApplyPermissionDialog.GuideActivityStarter(
                this,
                PermissionUsageAccessGuideActivity::class.java
            ) else ApplyPermissionDialog.GuideActivityStarter(this, PermissionUsageAccessGuidePlanCActivity::class.java)
        } else {
            ApplyPermissionDialog.GuideActivityStarter(this, PermissionBackgroundSetGuideActivity::class.java)
        }
        builder.guideType = dialog
        builder.guideFlag = type
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Type 3 posts the starter at once and observes "permissionGuidePageClick" for this
        // activity's lifecycle; other types start it 200 ms later, after the settings request
        // their callers have already made.
        if (type == 3) {
            LiveEventBus.get("permissionGuidePageClick", Int::class.java)
                .observe(this, PermissionClickObserver(this))
            handler?.post(builder)
        } else {
            handler?.postDelayed(builder, 200)
        }
    }

    /**
     * Registers only once; the null package means changes to the system-alert-window op for any
     * package reach the listener. If the service is not an AppOpsManager, the field stays set
     * without a registration.
     */
    fun startAppOpsWatch() {
        if (appOpsListener == null) {
            appOpsListener = AppOpsListener(this)
            val systemService = getSystemService(Context.APP_OPS_SERVICE)
            val appOps = if (systemService is AppOpsManager) systemService else null
            appOps?.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, appOpsListener!!)
        }
    }

    /**
     * Does nothing when not watching; a failure from stopWatchingMode is printed and ignored, and
     * the field is cleared in every case so a later start registers anew.
     */
    fun stopAppOpsWatch() {
        if (appOpsListener == null) {
            return
        }
        try {
            val systemService =
                getSystemService(Context.APP_OPS_SERVICE)
            val appOps = if (systemService is AppOpsManager) systemService else null
            appOps?.stopWatchingMode(appOpsListener!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        appOpsListener = null
    }

    /**
     * Each case removes queued duplicates of its own code, checks its permission, and on success
     * logs, calls onPermissionGranted with the matching main id and starts this activity again;
     * otherwise it reposts itself after 200 ms. A cleared WeakReference ends the message without
     * action.
     */
    inner class ActivityHandler(activity: RequirePermissionPlanActivity) :
        Handler(Looper.getMainLooper()) {
        val activityRef: WeakReference<RequirePermissionPlanActivity>

        init {
            activityRef = WeakReference(activity)
        }

        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val weakReference = activityRef
            if (weakReference.get() == null) {
                return
            }
            val activity = weakReference.get() ?: return
            when (msg.what) {
                1000 -> {
                    removeMessages(1000)
                    PermissionGuide.getInstance()
                    if (PermissionGuide.hasUsageStatsPermission(activity)) {
                        Analytics.logEvent("ab_guide", "ab_usage_on" + "_C")
                        activity.onPermissionGranted(2131821799)
                        val intent = Intent(activity, RequirePermissionPlanActivity::class.java)
                        intent.setFlags(67108864)
                        activity.startActivity(intent)
                    } else {
                        sendEmptyMessageDelayed(1000, 200L)
                    }
                }

                // Also passes when skipOverlayCheck is set. On success it stops the app-ops watch,
                // writes base_permission_skip false and clears clickedDisplay so onResume's
                // trouble check does not fire.
                1002 -> {
                    removeMessages(1002)
                    PermissionGuide.getInstance()
                    if (Settings.canDrawOverlays(activity) || activity.skipOverlayCheck) {
                        Analytics.logEvent("ab_guide", "ab_display_on" + "_C")
                        activity.onPermissionGranted(2131820839)
                        activity.stopAppOpsWatch()
                        val intent = Intent(activity, RequirePermissionPlanActivity::class.java)
                        intent.setFlags(67108864)
                        activity.startActivity(intent)
                        MmkvStore.mmkv?.m("base_permission_skip", false)
                        this@RequirePermissionPlanActivity.clickedDisplay = false
                    } else {
                        sendEmptyMessageDelayed(1002, 200L)
                    }
                }

                1003 -> {
                    removeMessages(1003)
                    // The result is kept in bgPermissionGranted, so requestBackgroundPermission
                    // does nothing once this check has passed.
                    activity.bgPermissionGranted = OverlayPermission.checkXiaomiOverlay(activity)
                    if (activity.bgPermissionGranted) {
                        Analytics.logEvent("ab_guide", "ab_bd_on" + "_C")
                        activity.onPermissionGranted(2131821574)
                        val intent = Intent(activity, RequirePermissionPlanActivity::class.java)
                        intent.setFlags(67108864)
                        activity.startActivity(intent)
                    } else {
                        val delayMsg = obtainMessage(1003)
                        sendMessageDelayed(delayMsg, 200L)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val NO_FLAG = 0

        @JvmStatic
        fun goToNextGuidePage(activity: RequirePermissionPlanActivity) {
            if (activity.mViewBinding.viewPager.currentItem == activity.mainPermissions.size - 1) {
                activity.mViewBinding.secondLinearLayout.visibility = View.GONE
            } else {
                activity.mViewBinding.viewPager
                    .setCurrentItem(activity.mViewBinding.viewPager.currentItem + 1, true)
            }
        }

        @JvmStatic
        fun hideGuideLayer(activity: RequirePermissionPlanActivity) {
            activity.mViewBinding.secondLinearLayout.visibility = View.GONE
        }

        @JvmStatic
        fun hideTipViews(activity: RequirePermissionPlanActivity) {
            activity.mViewBinding.shapeTextView.visibility = View.GONE
            activity.mViewBinding.secondImage.visibility = View.GONE
        }

        @JvmStatic
        fun hideTipViewsIfShown(activity: RequirePermissionPlanActivity) {
            if (activity.mViewBinding.shapeTextView.visibility == View.VISIBLE) {
                activity.mViewBinding.shapeTextView.visibility = View.GONE
                activity.mViewBinding.secondImage.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setupGuidePager(activity: RequirePermissionPlanActivity) {
            val factory = activity.guideAdapter
            if (factory == null) {
                val adapter = RequirePermissionGuideVpAdapter(activity)
                activity.guideAdapter = adapter
                activity.mViewBinding.viewPager.adapter = adapter
                activity.guideAdapter?.refreshAllData(activity.mainPermissions)
                activity.mViewBinding.viewPager.offscreenPageLimit = 3
                val size = activity.mainPermissions.size
                // One dot per main item, each a scaled 8-unit square; the first is selected and
                // the rest get a scaled 8-unit start margin, so 3 items give 3 dots.
                for (i in 0 until size) {
                    val imageView = ImageView(activity)
                    imageView.setImageResource(2131362657)
                    val layoutParams = LinearLayout.LayoutParams(
                        HapticUtils.scaledDimension(2131100181, 8f, 0.5f).toInt(), HapticUtils.scaledDimension(2131100181, 8f, 0.5f).toInt()
                    )
                    if (i == 0) {
                        imageView.setSelected(true)
                    } else {
                        layoutParams.marginStart = HapticUtils.scaledDimension(2131100181, 8f, 0.5f).toInt()
                    }
                    activity.mViewBinding.firstLinearLayout.addView(imageView, layoutParams)
                }
                // With a single page the button uses a different string and the dots are hidden
                // with INVISIBLE, which keeps their space in the layout.
                if (activity.mainPermissions.size == 1) {
                    activity.mViewBinding.secondTextView.text = ResourceUtil.getStringRes(2131821011)
                    activity.mViewBinding.firstLinearLayout.visibility = View.INVISIBLE
                } else {
                    activity.mViewBinding.secondTextView.text = ResourceUtil.getStringRes(2131821477)
                }
                activity.mViewBinding.viewPager.offscreenPageLimit = 3
                activity.mViewBinding.viewPager.registerOnPageChangeCallback(
                    PageChangeCallback(
                        activity
                    )
                )
                activity.mViewBinding.rootLayout.setOnClickListener(PlanClickListener(activity, 3))
                activity.mViewBinding.secondTextView.setOnClickListener(
                    ButtonClickListener(
                        activity,
                        1
                    )
                )
            } else {
                factory.restartAnimation(0)
            }
            activity.mViewBinding.viewPager.setCurrentItem(0, false)
        }

        @JvmStatic
        fun createPermissionBean(activity: RequirePermissionPlanActivity, permissionId: Int, isExtra: Boolean): PermissionGuideItem {
            val bean = PermissionGuideItem()
            bean.id = permissionId
            bean.title = ResourceUtil.getStringRes(permissionId)
            if (bean.isUsage()) {
                PermissionGuide.getInstance()
                val context = MainApplication.appContext
                bean.granted = PermissionGuide.hasUsageStatsPermission(context)
            } else if (bean.isOverlay()) {
                PermissionGuide.getInstance()
                val context2 = MainApplication.appContext
                bean.granted = Settings.canDrawOverlays(context2)
                if (bean.granted) {
                    MmkvStore.mmkv?.m("base_permission_skip", false)
                }
            } else {
                if (bean.isBackground()) {
                    bean.granted = OverlayPermission.checkXiaomiOverlay(activity)
                } else if (bean.isAutoStart()) {
                    // As an extra item, auto-start counts as done when there is no auto-start
                    // intent, and otherwise when the stored has_apply_auto_permission flag is
                    // true, with a failed read counting as not done; as a main item it counts as
                    // done only when there is no auto-start intent.
                    if (isExtra) {
                        var hasApply = true
                        if (PermissionGuide.getInstance().hasAutoStartIntent()) {
                            PermissionGuide.getInstance()
                            val store = PermissionPrefs.getInstance()
                            hasApply = try {
                                store.getPreferences(activity).getBoolean(
                                    "has_apply_auto_permission", false
                                )
                            } catch (e: Throwable) {
                                false
                            }
                        }
                        bean.granted = hasApply
                    } else {
                        bean.granted = !PermissionGuide.getInstance().hasAutoStartIntent()
                    }
                } else if (bean.isProtection()) {
                    // All four protect values are read whatever the branch. An extra item uses
                    // only displayEnabled; a main item needs both isProtectRequired and the
                    // battery-optimization check when a protect intent exists, and otherwise
                    // counts as granted.
                    val needBgPermission = PermissionGuide.getInstance().hasProtectIntent()
                    val displayEnabled = PermissionGuide.getInstance().hasAppliedProtectPermission(MainApplication.appContext)
                    val pop = PermissionGuide.getInstance().isProtectRequired()
                    val assist = PermissionGuide.getInstance().isBatteryOptimizationIgnored(MainApplication.appContext)
                    if (isExtra) {
                        bean.granted = displayEnabled
                    } else if (needBgPermission) {
                        bean.granted = pop && assist
                    } else {
                        bean.granted = true
                    }
                }
            }
            bean.pending = !bean.granted
            return bean
        }
    }
}
