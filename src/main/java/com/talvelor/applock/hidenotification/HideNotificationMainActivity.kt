/*
 * Runs the hide-notification screen. It turns the feature on and off, shows the apps whose
 * notifications are hidden, and lists the hidden notifications. The switch state is stored under
 * "is_enable_hide_notification" and mirrored in ivSwitch.isSelected. initData passes that state to
 * a background load task, and the view model's LiveData then drives showHiddenApps and
 * showNotifications. Event-bus messages and onResume send the state back to the view model through
 * reload. When notification-listener access is missing, goToNotificationSettings opens system
 * settings and polls until access is granted. onResume then uses goSettingPermission to finish
 * turning the feature on.
 */
package com.talvelor.applock.hidenotification

import analytics.EventReporter
import android.animation.Animator
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppContext
import app.ActivityStackManager
import listeners.DebounceClickListener as FilterClickListener
import com.airbnb.lottie.FontAssetDelegate
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.databinding.LockActivityHideNotificationMainBinding
import com.talvelor.applock.hidenotification.adapter.HideNotificationMainRvAdapter
import com.talvelor.applock.hidenotification.dialog.FirstOpenHideNotificationDialog
import com.talvelor.applock.hidenotification.dialog.HideNotificationPermissionDialog
import com.talvelor.applock.hidenotification.vm.HideNotificationViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import app.lock.listeners.HapticUtils as DimenUtils
import drawable.DrawableLoader as Drawables
import guide.GuideMaskView
import app.hidenotify.HideNotificationLoader as HideNotificationLoadTask
import app.locale.LocaleHelper as LocaleUtils
import app.db.entity.AppInfo
import app.db.entity.NotificationEntity
import callbacks.CamouflageResultHandler
import notification2.NotificationHelper
import permission.PermissionGuide
import app.util4.ResourceUtil as ResUtils
import app.util.ProtoFactory as Prefs
import app.util2.TextStyles as TextStyleUtils
import app.toast.ToastUtils as ToastHelper
import app.util6.PermissionUtils as NotificationListenerUtils
import app.util6.ThreadUtils

class HideNotificationMainActivity :
    ViewModelActivity<LockActivityHideNotificationMainBinding, HideNotificationViewModel>() {

    /**
     * Set when the user is sent to system settings. It survives recreation through
     * onSaveInstanceState, and onResume uses it once to turn the feature on if access was granted,
     * then clears it.
     */
    private var goSettingPermission = false
    /**
     * Stays null until initCreate builds it, so any use before then does nothing.
     */
    private var adapter: HideNotificationMainRvAdapter? = null
    /**
     * True only between onResume and onPause. It decides whether a new hidden notification reloads
     * the data at once or waits.
     */
    private var isForeground = false
    /**
     * Records a reload that was skipped in the background. onResume consumes it only when neither
     * permission branch runs.
     */
    private var needReload = false
    /**
     * Marks that settings were opened from the permission dialog, so onResume can log the extra
     * "notify_pms_enable_ok" event. It is reset on every resume.
     */
    private var fromPermissionDialog = false
    /**
     * Created lazily on the main looper and reused for every polling round. onResume and onDestroy
     * cancel its queued messages.
     */
    private var permissionHandler: Handler? = null
    /**
     * Holds the package from a notification launch until initData hands it to the load task.
     * initData then sets it back to null, so the package is passed only once.
     */
    private var pendingPkgName: String? = null
    /**
     * Kept so onResume can dismiss this dialog once access has been granted.
     */
    private var permissionDialog: HideNotificationPermissionDialog? = null
    /**
     * Stays non-null while the guide mask is shown. The mask's dismiss callback resets it, and
     * onBackPressed checks it before letting back through.
     */
    private var guideView: GuideMaskView? = null
    /**
     * Set by initCreate and cleared by the first showHiddenApps call, so the guide appears at most
     * once per creation.
     */
    private var needShowGuide = false

    /**
     * One listener serves every clickable view on the screen and dispatches on the view id.
     */
    private val clickListener: FilterClickListener = object : FilterClickListener() {
        override fun mFilterClick(view: View?) {
            val activity = this@HideNotificationMainActivity
            when (view?.id) {
                // back
                2131296800 -> activity.finish()
                // help
                2131296840 -> activity.startActivity(Intent(activity, HideNotificationHelpActivity::class.java))
                // clear all hidden notifications
                2131296819 -> {
                    // Only a positive answer calls mViewModel.clearAll. The result comes back
                    // through clearResult into onNotificationsCleared.
                    val builder = AppCommonDialog.DialogConfig()
                    builder.showCloseIcon = false
                    builder.activity = activity
                    builder.imageResId = 2131362130
                    builder.title = ResUtils.getStringRes(2131821897)
                    builder.message = ResUtils.getStringRes(2131820857)
                    builder.negativeText = ResUtils.getStringRes(2131820855)
                    builder.positiveText = ResUtils.getStringRes(2131820751)
                    builder.listener = CamouflageResultHandler { _, _, confirmed -> if (confirmed) mViewModel.clearAll() }
                    // A dialog whose title resolves to an empty string throws instead of being
                    // shown.
                    if (TextUtils.isEmpty(builder.title)) {
                        throw IllegalArgumentException("Dialog title is empty!")
                    }
                    AppCommonDialog(builder.activity, builder).show()
                }
                // feature switch
                2131297547 -> {
                    // The first-use switch event is logged only while the stored flag is unset.
                    // The reportedEvents map then stops it from being logged again for the same
                    // key.
                    if (!(Prefs.mmkv?.decodeBool("has_reported_hide_notify_ga", false) ?: false)) {
                        val reported = EventReporter.reportedEvents
                        if (reported["first_notify_home_switch"] != true) {
                            EventReporter.logEvent("first_notify", "first_notify_home_switch")
                            reported["first_notify_home_switch"] = true
                        }
                    }
                    // A selected switch means the feature is on, so this branch turns it off, and
                    // only after the user confirms.
                    if (mViewBinding.ivSwitch.isSelected) {
                        EventReporter.logEvent("notify", "notify_home_off_click")
                        val builder = AppCommonDialog.DialogConfig()
                        builder.showCloseIcon = false
                        builder.activity = activity
                        builder.imageResId = 2131362133
                        builder.title = ResUtils.getStringRes(2131821484)
                        builder.message = TextStyleUtils.styleBoldTagsWithOptions(activity, ResUtils.getStringRes(2131820882), false, 2131165365)
                        builder.negativeText = ResUtils.getStringRes(2131820735)
                        builder.positiveText = ResUtils.getStringRes(2131820751)
                        // Cancelling leaves the stored value, the switch and the tip unchanged.
                        // Confirming changes all three and pushes the new state to the view model.
                        builder.listener = CamouflageResultHandler { _, _, confirmed ->
                            if (!confirmed) return@CamouflageResultHandler
                            Prefs.mmkv?.encode("is_enable_hide_notification", false)
                            mViewBinding.ivSwitch.isSelected = false
                            mViewBinding.tvDisabledTip.visibility = View.VISIBLE
                            HideNotificationViewModel.updateHideState(mViewModel, mViewBinding.ivSwitch.isSelected)
                        }
                        if (TextUtils.isEmpty(builder.title)) {
                            throw IllegalArgumentException("Dialog title is empty!")
                        }
                        AppCommonDialog(builder.activity, builder).show()
                    } else {
                        EventReporter.logEvent("notify", "notify_home_on_click")
                        // Turning the feature on needs notification-listener access. Without it
                        // the user goes to settings, and onResume completes the switch when they
                        // come back.
                        if (NotificationListenerUtils.isNotificationListenerEnabled(activity)) {
                            Prefs.mmkv?.encode("is_enable_hide_notification", true)
                            mViewBinding.ivSwitch.isSelected = true
                            mViewBinding.tvDisabledTip.visibility = View.GONE
                            HideNotificationViewModel.updateHideState(mViewModel, mViewBinding.ivSwitch.isSelected)
                            EventReporter.onHideNotificationEnabled()
                            EventReporter.logEvent("notify", "notify_home_on_ok")
                            // A missing key reads as true, so the very first enable shows the
                            // intro dialog and clears the flag. Every later enable shows the icon
                            // toast instead.
                            if (Prefs.mmkv?.decodeBool("first_open_hide_notification_switch", true) ?: true) {
                                FirstOpenHideNotificationDialog(activity).show()
                                Prefs.mmkv?.encode("first_open_hide_notification_switch", false)
                            } else {
                                ToastHelper.showWithIcons(
                                    Drawables.get(AppContext.context, 2131362733),
                                    ResUtils.getStringRes(2131821290),
                                    Drawables.get(AppContext.context, 2131362006)
                                )
                            }
                        } else {
                            activity.goToNotificationSettings()
                        }
                    }
                }
                // choose apps whose notifications are hidden
                2131297004, 2131297013 -> {
                    // Both the hidden-apps row and the select prompt open the selection screen.
                    activity.startActivity(Intent(activity, HideNotificationSelectActivity::class.java))
                    EventReporter.logEvent("notify", "notify_home_select_click")
                }
            }
        }
    }

    /**
     * Every reload path ends here, giving updateHideState the switch state as it is at this
     * moment.
     */
    private fun reload() {
        HideNotificationViewModel.updateHideState(mViewModel, mViewBinding.ivSwitch.isSelected)
    }

    /**
     * Removes every row whose appPkgName matches, working through the iterator so the list can
     * shrink while it is walked. For example, rows [A, B, A] with pkgName A leave [B], and the
     * list stays visible. If the adapter is null, itemCount is null rather than 0, so the empty
     * state is not shown.
     */
    private fun removeNotifications(pkgName: String) {
        val iterator = adapter?.baseList?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                if (iterator.next().appPkgName == pkgName) {
                    iterator.remove()
                }
            }
            adapter?.notifyDataSetChanged()
        }
        if (adapter?.itemCount == 0) {
            mViewBinding.rvNotifications.visibility = View.GONE
            mViewBinding.tvClearAll.visibility = View.GONE
            mViewBinding.lottieEmpty.visibility = View.VISIBLE
            mViewBinding.tvClearAll.visibility = View.GONE
            mViewBinding.lottieEmpty.playAnimation()
        }
    }

    /**
     * Rebuilds the icon row from scratch on each call and picks one of three states. With the
     * switch off, the whole section is hidden. With a non-empty list, the icons are shown. With an
     * empty list, the select prompt is shown.
     */
    private fun showHiddenApps(list: List<AppInfo>) {
        mViewBinding.llAppIcons.removeAllViews()
        if (!mViewBinding.ivSwitch.isSelected) {
            mViewBinding.clAppsSection.visibility = View.GONE
            mViewBinding.clHiddenApps.visibility = View.GONE
            mViewBinding.tvSelectApps.visibility = View.GONE
        } else if (list.isNotEmpty()) {
            if (mViewBinding.clAppsSection.visibility != View.VISIBLE) {
                mViewBinding.clAppsSection.visibility = View.VISIBLE
            }
            mViewBinding.clHiddenApps.visibility = View.VISIBLE
            mViewBinding.tvSelectApps.visibility = View.GONE
            // With seven apps, indexes 0 to 4 add icons and index 5 adds the "more" mark and
            // stops, giving six children. Apps with a null icon add no view but still use up an
            // index.
            for ((index, app) in list.withIndex()) {
                // only the first five icons are shown, followed by a "more" mark
                if (index >= 5) {
                    val moreView = AppCompatImageView(this, null)
                    val params = LinearLayout.LayoutParams(
                        DimenUtils.scaledDimension(2131100183, 18f, 0.5f).toInt(),
                        DimenUtils.scaledDimension(2131100183, 18f, 0.5f).toInt()
                    )
                    params.marginStart = DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt()
                    params.gravity = Gravity.BOTTOM
                    mViewBinding.llAppIcons.addView(moreView, params)
                    moreView.setImageDrawable(Drawables.get(AppContext.context, 2131362714))
                    break
                }
                val icon = app.icon
                if (icon != null) {
                    val iconView = ShapeableImageView(this, null, 0)
                    // The corner radius is eight times the pixel size of the shared dimension,
                    // which also feeds the 24 and 6 sizes below.
                    val radius = ResUtils.getDimensionPx(2131100183) * 8.0f
                    iconView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, radius)
                        .build()
                    val params = LinearLayout.LayoutParams(
                        DimenUtils.scaledDimension(2131100183, 24f, 0.5f).toInt(),
                        DimenUtils.scaledDimension(2131100183, 24f, 0.5f).toInt()
                    )
                    if (index != 0) {
                        params.marginStart = DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt()
                    }
                    mViewBinding.llAppIcons.addView(iconView, params)
                    iconView.setImageDrawable(icon)
                }
            }
        } else {
            if (mViewBinding.clAppsSection.visibility != View.VISIBLE) {
                mViewBinding.clAppsSection.visibility = View.VISIBLE
            }
            mViewBinding.clHiddenApps.visibility = View.GONE
            mViewBinding.tvSelectApps.visibility = View.VISIBLE
        }
        // The guide runs after the first data arrives, anchored to clTop. The flag is cleared even
        // when the content root is missing, so there is no retry. The callback resets guideView
        // when the guide closes.
        if (needShowGuide) {
            val content = findViewById<ViewGroup>(android.R.id.content)
            if (content != null) {
                val anchor = mViewBinding.clTop
                val title = ResUtils.getStringRes(2131821444)
                val description = ResUtils.getStringRes(2131821445)
                guideView = GuideMaskView.show(content, anchor, title, description) { guideView = null }
            }
            needShowGuide = false
        }
    }

    /**
     * An empty list switches to the looping empty animation. A non-empty list stops the animation
     * first, which also cancels its queued replay, and then refreshes the adapter.
     */
    private fun showNotifications(list: List<NotificationEntity>) {
        if (list.isEmpty()) {
            mViewBinding.rvNotifications.visibility = View.GONE
            mViewBinding.tvClearAll.visibility = View.GONE
            mViewBinding.lottieEmpty.visibility = View.VISIBLE
            mViewBinding.tvClearAll.visibility = View.GONE
            mViewBinding.lottieEmpty.playAnimation()
        } else {
            mViewBinding.rvNotifications.visibility = View.VISIBLE
            mViewBinding.lottieEmpty.cancelAnimation()
            mViewBinding.lottieEmpty.visibility = View.GONE
            mViewBinding.tvClearAll.visibility = View.VISIBLE
            adapter?.refreshAllData(list)
        }
    }

    /**
     * Runs when clearResult emits after clearAll. It shows the empty state, shows a toast and
     * calls notifyNormalView.
     */
    private fun onNotificationsCleared() {
        mViewBinding.rvNotifications.visibility = View.GONE
        mViewBinding.tvClearAll.visibility = View.GONE
        mViewBinding.lottieEmpty.visibility = View.VISIBLE
        mViewBinding.lottieEmpty.playAnimation()
        ToastHelper.showRes(2131820869)
        NotificationHelper.Holder.instance.notifyNormalView()
    }

    /**
     * A hidden notification posted while the screen is in the background is not loaded now. The
     * flag makes onResume reload instead.
     */
    private fun reloadIfForeground() {
        if (isForeground) {
            reload()
        } else {
            needReload = true
        }
    }

    /**
     * Sends the user to the notification-listener settings and starts polling for access. The lock
     * live data's skipNextCheck is set before leaving. goSettingPermission is set so onResume
     * knows the next return comes from settings.
     */
    fun goToNotificationSettings() {
        ActivityStackManager.instance.getLockLiveData().skipNextCheck = true
        PermissionGuide.show(this)
        goSettingPermission = true
        try {
            // If no activity can take this settings action, the exception is dropped and the tip
            // and polling below still start.
            startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
        } catch (e: Exception) {
        }
        // The tip appears 200 ms later, once the settings screen has had time to come up.
        ThreadUtils.runOnMainThreadDelayed({ PermissionGuide.showTip(this) }, 200L)
        // Each message 1001 checks access. Without access it posts itself again in 200 ms. With
        // access it brings this existing activity back to the front with REORDER_TO_FRONT instead
        // of starting a new one. Access granted after about one second means roughly five checks.
        if (permissionHandler == null) {
            // polls until notification access is granted, then returns to this screen
            permissionHandler = Handler(Looper.getMainLooper()) { msg ->
                if (msg.what == 1001) {
                    if (NotificationListenerUtils.isNotificationListenerEnabled(this)) {
                        startActivity(
                            Intent(this, HideNotificationMainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        )
                    } else {
                        permissionHandler?.sendEmptyMessageDelayed(1001, 200L)
                    }
                }
                // Returning true marks every message as handled, whatever its what value.
                true
            }
        }
        // Starts the first check. Later checks are posted only by the handler itself.
        permissionHandler?.sendEmptyMessageDelayed(1001, 200L)
    }

    /**
     * Sets the screen up from stored state before initData reads the switch. goSettingPermission
     * is restored so a recreation while in settings still finishes the enable in onResume.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            goSettingPermission = savedInstanceState.getBoolean("goSettingPermission", false)
        }
        if (Prefs.mmkv?.decodeBool("is_enable_hide_notification", false) ?: false) {
            mViewBinding.ivSwitch.isSelected = true
            // This is a one-time flag cleared below in every case. Only when access is already
            // granted does it schedule the guide and set isProcessing on the view model.
            if (Prefs.mmkv?.decodeBool("hide_notification_app_same_as_lock", false) ?: false) {
                if (NotificationListenerUtils.isNotificationListenerEnabled(this)) {
                    needShowGuide = true
                    mViewModel.isProcessing = true
                }
                Prefs.mmkv?.encode("hide_notification_app_same_as_lock", false)
            }
            // An already-enabled feature needs no intro dialog later, so the first-open flag is
            // cleared here too.
            if (Prefs.mmkv?.decodeBool("first_open_hide_notification_switch", true) ?: true) {
                Prefs.mmkv?.encode("first_open_hide_notification_switch", false)
            }
        } else {
            // With the feature off, the empty animation and disabled tip show until data or the
            // switch changes them.
            mViewBinding.rvNotifications.visibility = View.GONE
            mViewBinding.lottieEmpty.visibility = View.VISIBLE
            mViewBinding.lottieEmpty.playAnimation()
            mViewBinding.tvDisabledTip.visibility = View.VISIBLE
        }
        mViewBinding.rvNotifications.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvNotifications.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets the same scaled bottom gap, the last one included.
                outRect.bottom = DimenUtils.scaledDimension(2131100183, 10f, 0.5f).toInt()
            }
        })
        // Tapping a row opens its detail screen with the row's package and app name.
        val rvAdapter = HideNotificationMainRvAdapter(this) { item ->
            val detailIntent = Intent(this, HideNotificationDetailActivity::class.java)
            detailIntent.putExtra("pkgName", item.appPkgName)
            detailIntent.putExtra("appName", item.payload?.appName)
            startActivity(detailIntent)
        }
        adapter = rvAdapter
        mViewBinding.rvNotifications.adapter = rvAdapter
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            val fromNotification = launchIntent.getBooleanExtra("notification_lock", false)
            // Opening straight from a notification goes to its detail screen only on a fresh
            // creation, so recreating the activity does not open it a second time. The package is
            // then handed to initData through pendingPkgName.
            if (savedInstanceState == null && fromNotification) {
                val pkgName = launchIntent.getStringExtra("notification_pkg_name")
                val appName = launchIntent.getStringExtra("notification_app_name")
                if (!pkgName.isNullOrEmpty()) {
                    val detailIntent = Intent(this, HideNotificationDetailActivity::class.java)
                    detailIntent.putExtra("pkgName", pkgName)
                    detailIntent.putExtra("appName", appName)
                    startActivity(detailIntent)
                    pendingPkgName = pkgName
                }
            }
        }
        if (!(Prefs.mmkv?.decodeBool("has_reported_hide_notify_ga", false) ?: false)) {
            val reported = EventReporter.reportedEvents
            if (reported["first_notify_home_show"] != true) {
                EventReporter.logEvent("first_notify", "first_notify_home_show")
                reported["first_notify_home_show"] = true
            }
        }
        // Right-to-left locales load the mirrored animation file.
        if (!LocaleUtils.isRtl()) {
            mViewBinding.lottieEmpty.setAnimation("lottie_hide_notification.json")
        } else {
            mViewBinding.lottieEmpty.setAnimation("lottie_hide_notification_rtl.json")
        }
    }

    /**
     * Relies on initCreate having already set the switch and pendingPkgName, because both are read
     * here and passed to the background task.
     */
    override fun initData() {
        super.initData()
        val selected = mViewBinding.ivSwitch.isSelected
        ThreadUtils.executeBackground(HideNotificationLoadTask(mViewModel, selected, pendingPkgName))
        pendingPkgName = null
    }

    override fun initEvent() {
        super.initEvent()
        // All three LiveData streams are tied to this activity's lifecycle, and null elements are
        // dropped before rendering.
        mViewModel.appsLiveData.observe(this) { showHiddenApps(it.filterNotNull()) }
        mViewModel.notificationsLiveData.observe(this) { showNotifications(it.filterNotNull()) }
        mViewModel.clearResult.observe(this) { onNotificationsCleared() }
        // Among the bus events, only new notifications wait for the foreground. Package removal
        // edits the list in place, and the scan, lock and app-change events reload at once.
        LiveEventBus.get<String>("remove_notification_by_package_name").observe(this) { removeNotifications(it) }
        LiveEventBus.get<Any>("new_hide_notification_post").observe(this) { reloadIfForeground() }
        LiveEventBus.get<Any>("ScanAppsDone").observe(this) { reload() }
        LiveEventBus.get<Any>("LockNewApp").observe(this) { reload() }
        LiveEventBus.get<Any>("ReScanApps").observe(this) { }
        LiveEventBus.get<Any>("hide_notification_app_changed").observe(this) { reload() }
    }

    override fun initListener() {
        super.initListener()
        val listener = clickListener
        mViewBinding.ivBack.setOnClickListener(listener)
        mViewBinding.ivHelp.setOnClickListener(listener)
        mViewBinding.tvClearAll.setOnClickListener(listener)
        mViewBinding.ivSwitch.setOnClickListener(listener)
        mViewBinding.clHiddenApps.setOnClickListener(listener)
        mViewBinding.tvSelectApps.setOnClickListener(listener)
        // The animation loops with a 1200 ms pause. Each end posts the replay, and each cancel
        // removes any replay already queued, so cancelAnimation in showNotifications stops the
        // loop.
        val replay = Runnable { mViewBinding.lottieEmpty.playAnimation() }
        // replays the empty-state animation after a short pause
        mViewBinding.lottieEmpty.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                mViewBinding.lottieEmpty.removeCallbacks(replay)
            }

            override fun onAnimationEnd(animation: Animator) {
                mViewBinding.lottieEmpty.postDelayed(replay, 1200L)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // The typeface is looked up once, and every font family the animation asks for gets that
        // same typeface.
        val typeface = TextStyleUtils.getTypeface(1)
        mViewBinding.lottieEmpty.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return typeface!!
            }
        })
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * While the guide mask is attached, back closes it by stopping the pulse, detaching it and
     * calling its onDismiss, and does not leave the screen. Only without an attached guide does
     * back go through.
     */
    override fun onBackPressed() {
        val guide = guideView
        if (guide != null && guide.parent != null) {
            guide.pulseView.stop()
            val parent = guide.parent
            if (parent is ViewGroup) {
                parent.removeView(guide)
            }
            guide.onDismiss?.invoke()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Stops any access polling so no message reaches a destroyed activity.
        permissionHandler?.removeCallbacksAndMessages(null)
        permissionHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    /**
     * Brings the stored state in line with the real listener access. Stored on but access revoked
     * turns the feature off and offers the permission dialog, whose action reopens settings.
     * Access present after a trip to settings turns it on. Otherwise, a reload skipped in the
     * background runs now.
     */
    override fun onResume() {
        super.onResume()
        EventReporter.logEvent("notify", "notify_home_show")
        isForeground = true
        if (!NotificationListenerUtils.isNotificationListenerEnabled(this)) {
            if (Prefs.mmkv?.decodeBool("is_enable_hide_notification", false) ?: false) {
                Prefs.mmkv?.encode("is_enable_hide_notification", false)
                mViewBinding.ivSwitch.isSelected = false
                mViewBinding.clAppsSection.visibility = View.GONE
                mViewBinding.clHiddenApps.visibility = View.GONE
                mViewBinding.tvSelectApps.visibility = View.GONE
                mViewBinding.tvDisabledTip.visibility = View.VISIBLE
                permissionDialog = HideNotificationPermissionDialog(this) {
                    fromPermissionDialog = true
                    goToNotificationSettings()
                }
                permissionDialog?.show()
                EventReporter.logEvent("notify", "notify_pms_show")
            }
        } else if (goSettingPermission) {
            // This branch is reached when polling brings the activity back with access granted. It
            // repeats the switch-on path from the click listener, including the one-time intro
            // dialog.
            Prefs.mmkv?.encode("is_enable_hide_notification", true)
            mViewBinding.ivSwitch.isSelected = true
            mViewBinding.tvDisabledTip.visibility = View.GONE
            reload()
            EventReporter.onHideNotificationEnabled()
            EventReporter.logEvent("notify", "notify_home_on_ok")
            if (permissionDialog?.isShowing == true) {
                permissionDialog?.dismiss()
                permissionDialog = null
            }
            if (fromPermissionDialog) {
                EventReporter.logEvent("notify", "notify_pms_enable_ok")
            }
            if (Prefs.mmkv?.decodeBool("first_open_hide_notification_switch", true) ?: true) {
                FirstOpenHideNotificationDialog(this).show()
                Prefs.mmkv?.encode("first_open_hide_notification_switch", false)
            } else {
                ToastHelper.showWithIcons(
                    Drawables.get(AppContext.context, 2131362733),
                    ResUtils.getStringRes(2131821290),
                    Drawables.get(AppContext.context, 2131362006)
                )
            }
        } else if (needReload) {
            reload()
            needReload = false
        }
        // Both flags apply to a single return only, and any polling still queued is dropped
        // because the screen is visible again.
        goSettingPermission = false
        fromPermissionDialog = false
        permissionHandler?.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only goSettingPermission is saved. The other flags start fresh after recreation.
        outState.putBoolean("goSettingPermission", goSettingPermission)
    }

    companion object {
        /** The master switch shows the stored state of the feature. */
        @JvmStatic
        fun syncSwitchOnStart(activity: HideNotificationMainActivity) {
            // A missing store or key reads as off.
            activity.mViewBinding.ivSwitch.isSelected = Prefs.mmkv?.decodeBool("is_enable_hide_notification", false) ?: false
        }
    }
}

// The layout's views under the names this screen uses (LockActivityHideNotificationMainBinding
// names them by type and order).
private val LockActivityHideNotificationMainBinding.ivBack get() = closeImage
/**
 * Each of these is a getter, so every use reads the binding's field again and nothing is cached.
 */
private val LockActivityHideNotificationMainBinding.ivHelp get() = imageSecond
private val LockActivityHideNotificationMainBinding.tvClearAll get() = imageFirst
private val LockActivityHideNotificationMainBinding.ivSwitch get() = imageThird
private val LockActivityHideNotificationMainBinding.clHiddenApps get() = linearFirst
private val LockActivityHideNotificationMainBinding.llAppIcons get() = linearSecond
private val LockActivityHideNotificationMainBinding.tvSelectApps get() = linearThird
private val LockActivityHideNotificationMainBinding.lottieEmpty get() = animationView
private val LockActivityHideNotificationMainBinding.rvNotifications get() = notificationList
private val LockActivityHideNotificationMainBinding.clTop get() = shapeLayout
private val LockActivityHideNotificationMainBinding.clAppsSection get() = dividerView
private val LockActivityHideNotificationMainBinding.tvDisabledTip get() = titleText
