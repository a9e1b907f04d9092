/*
 * Runs the hide-apps screen, whose layout depends on whether this app is currently the default
 * launcher: it shows the hide controls when it is, and an enable prompt when it is not. It then
 * asks the view model to load apps for that state. Loaded data returns through the LiveData
 * observers wired in initEvent and the static companion helpers. These fill a two-tab pager of all
 * and hidden apps, plus a hidden-app strip that is either a paged grid (opened from the hidden
 * card) or a horizontal list. Tapping an app moves it between the strip and the tabs, records its
 * package and persists the change in the background. onPause then broadcasts the result once. The
 * launcher switch is resynced on resume or focus, and can be rechecked later through a main-thread
 * handler.
 */
package com.talvelor.applock.hideapp.main

import drawable.DrawableLoader
import app.analytics2.LockReporter
import app.callback.HideAppCallback
import app.db.entity.AppInfo
import app.dispatch.DeferredRunnable
import app.dispatch2.ActionRunnable
import app.intruder.alert.LauncherHelper
import ads2.AdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import ads2.AdListener2
import app.intent.IntentActions
import app.listeners.ActivityStateHandler
import app.listeners.ClickAction
import app.listeners.ValueChangeHandler
import app.lock.listeners.HapticUtils
import app.lock.listeners.ListResultFunction
import app.lock.listeners.SelectResultFunction
import app.lock2.AppNameComparator
import app.locale.LocaleHelper
import app.log.AppLogger
import app.MainApplication
import app.toast.ToastUtils
import app.ui.listener2.ThemeClickAction
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import app.views.CircleMaskView
import app.adconfig.AdConfig
import app.search.HideAppSearchFragment
import app.ActivityStackManager
import hidemain.AppsPageChangeCallback
import hidemain.HiddenIconItemDecoration
import hidemain.ScanAppsDoneObserver
import hidemain.SwitchStateCallback
import hidemain.TopPageChangeCallback
import hidetask.HideStateTask
import com.talvelor.applock.R
import com.talvelor.bases.widge.RippleView
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.applock.databinding.LockActivityHideAppMainBinding
import com.talvelor.applock.hideapp.dialog.CloseHideAppConfirmDialog
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity
import com.talvelor.applock.hideapp.help.HideAppHelpActivity
import com.talvelor.applock.hideapp.main.adapter.HiddenAppsIconRvAdapter
import com.talvelor.applock.hideapp.main.adapter.HideAppTopVpAdapter
import com.talvelor.applock.hideapp.main.adapter.HideAppViewPager2Adapter
import com.talvelor.applock.hideapp.main.vm.HideAppMainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Collections

/**
 * Receives page item clicks as OnItemClickListener and banner callbacks as AdListener2.
 */
class HideAppMainActivity :
    ViewModelActivity<LockActivityHideAppMainBinding, HideAppMainViewModel>(),
    OnItemClickListener<Any?>, AdListener2 {
    /**
     * Paged adapter for the hidden strip, created only when opened from the hidden card; otherwise
     * it stays null and hiddenIconAdapter is used instead.
     */
    private var topVpAdapter: HideAppTopVpAdapter? = null
    /**
     * Horizontal hidden-icon adapter, created only when not opened from the hidden card, so after
     * initCreate exactly one of the two strip adapters is non-null.
     */
    private var hiddenIconAdapter: HiddenAppsIconRvAdapter? = null
    /**
     * Two-page adapter whose pages are addressed by TAG_ALL_APPS (0) and TAG_HIDDEN_APP (1).
     */
    private var viewPagerAdapter: HideAppViewPager2Adapter? = null
    /**
     * Read when drawing the page dots, where it picks which dot gets the filled image.
     */
    var currentPage = 0

    /**
     * Built on the first switch-off tap and reused on later taps; syncSwitchState dismisses it
     * once the launcher role comes back.
     */
    private var closeConfirmDialog: CloseHideAppConfirmDialog? = null
    /**
     * Set by toggleAppHidden and cleared by onPause after the change broadcast, so each batch of
     * toggles is announced once.
     */
    private var dataChanged = false
    /**
     * Starts empty and changes only through toggles made here, so the broadcast lists packages
     * hidden on this screen and not unhidden again, not every hidden app.
     */
    private val hiddenPackages = HashSet<String>()
    /**
     * Read from the launch intent once, and it decides the strip layout for the rest of the
     * activity's life.
     */
    private var fromHiddenCard = false
    /**
     * Stays true from a hidden-card launch until the first onHideAppsLoaded posts its scroll
     * action.
     */
    private var scrollPending = false
    /**
     * Created lazily by scheduleSwitchUpdate, and dropped in onDestroy after its pending messages
     * are removed.
     */
    private var uiHandler: Handler? = null

    /**
     * Makes the first onResume request a fresh banner rather than a reuse of one already in the
     * container.
     */
    private var firstResume = true
    /**
     * Set when the enable prompt sends the user to home settings; syncSwitchState shows the
     * launcher tip only if the switch state actually flips while this is set, and clears it on
     * every run.
     */
    var pendingPermissionRefresh = false
    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * Fixes the switch and visibility from the launcher state, picks the strip layout, builds the
     * tab pager with empty data and may queue a deferred full-ad step.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        LockReporter.sendEvent("hide_apps", "hide_show")

        // A missing intent or extra counts as false.
        fromHiddenCard = intent?.getBooleanExtra(EXTRA_FROM_HIDDEN_CARD, false) ?: false
        scrollPending = fromHiddenCard

        // These two branches match the ones in syncSwitchState, so the screen reached at creation
        // and the one reached by a later resync are the same.
        if (LauncherHelper.isDefaultLauncher(this)) {
            mViewBinding.enableSwitch.isChecked = true
            mViewBinding.let {
                it.shapeLayout.visibility = View.VISIBLE
                it.radiusLayout.visibility = View.VISIBLE
                it.linearSecond.visibility = View.GONE
            }
            // The second argument carries the launcher state, so the view model loads for the
            // enabled or the disabled layout.
            mViewModel.loadApps(this, true)
            LockReporter.sendEvent("hide_apps", "hide_switch_show")
        } else {
            mViewBinding.enableSwitch.isChecked = false
            mViewBinding.let {
                it.shapeLayout.visibility = View.GONE
                it.radiusLayout.visibility = View.GONE
                it.linearSecond.visibility = View.VISIBLE
            }
            mViewModel.loadApps(this, false)
            LockReporter.sendEvent("hide_apps", "hide_apps_pms_show")
        }

        if (fromHiddenCard) {
            mViewBinding.pagerFirst.visibility = View.VISIBLE
            topVpAdapter = HideAppTopVpAdapter(this).apply {
                // An empty list is set at once so toggleAppHidden has a list to edit even before
                // the first load returns.
                items = arrayListOf()
            }
            mViewBinding.pagerFirst.adapter = topVpAdapter
            mViewBinding.pagerFirst.registerOnPageChangeCallback(TopPageChangeCallback(this))
        } else {
            mViewBinding.let {
                it.appList.visibility = View.VISIBLE
                it.separatorView.visibility = View.VISIBLE
            }
            mViewBinding.appList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // Item size comes from scaledDimension with a base of 52, and item clicks go through
            // HideAppCallback.
            hiddenIconAdapter = HiddenAppsIconRvAdapter(
                this,
                HapticUtils.scaledDimension(R.dimen.lock_dp_183, 52f, 0.5f).toInt(),
                HideAppCallback(this) as OnItemClickListener<AppInfo>
            )
            mViewBinding.appList.adapter = hiddenIconAdapter
            mViewBinding.appList.addItemDecoration(HiddenIconItemDecoration())
        }

        viewPagerAdapter = HideAppViewPager2Adapter(this, this)
        // With only two tabs, a limit of 2 keeps both pages alive when switching between them.
        mViewBinding.pagerSecond.offscreenPageLimit = 2
        mViewBinding.pagerSecond.adapter = viewPagerAdapter
        mViewBinding.pagerSecond.registerOnPageChangeCallback(AppsPageChangeCallback())
        // The empty array has no entries yet; binding it gives the pager its structure before any
        // data arrives.
        setDataToViewPager(SparseArray(2))

        mViewBinding.let {
            it.tabLayout.setAllTabTextStyleBold(true)
            it.tabLayout.setTabContainerGravity(Gravity.START)
            it.tabLayout.setViewPager(mViewBinding.pagerSecond, mViewModel.tabTitles)
            it.tabLayout.setIndicatorDrawable(
                DrawableLoader.getDrawable(
                    MainApplication.appContext,
                    R.mipmap.lock_indicator_bg
                )
            )
        }

        if (AdConfig.isAdAllEnabled() && AdConfig.isHideAppFullAdEnabled()) {
            // Posting to the root view delays this step until after the current layout pass.
            mViewBinding.rootView.post(DeferredRunnable(this, 1))
        }

        if (LocaleHelper.isRtl()) {
            // Mirrors the separator for right-to-left layouts.
            mViewBinding.separatorView.setRotationY(180f)
        }

    }

    override fun initListener() {
        super.initListener()
        // One debounced listener serves all six views and tells them apart by id in mFilterClick.
        val listener = filterClickListener
        mViewBinding.imageFirst.setOnClickListener(listener)
        mViewBinding.shapeLayout.setOnClickListener(listener)
        mViewBinding.titleText.setOnClickListener(listener)
        mViewBinding.imageFourth.setOnClickListener(listener)
        mViewBinding.imageThird.setOnClickListener(listener)
        mViewBinding.imageSecond.setOnClickListener(listener)
    }


    override fun onResume() {
        super.onResume()
        // Depending on LauncherHelper.isMeizuOs(), the sync runs here or waits for
        // onWindowFocusChanged.
        if (!LauncherHelper.isMeizuOs()) syncSwitchState()
        // Reuse is requested only after the first resume and only when the ad frame already holds
        // a view.
        AdManager.showBannerAd(this, !firstResume && mViewBinding.flAd.childCount > 0, "HideAppMainBanner|HideAppMainBannerC", this)
        firstResume = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && LauncherHelper.isMeizuOs()) syncSwitchState()
    }

    @Suppress("DEPRECATION")
    fun syncSwitchState() {
        if (LauncherHelper.isDefaultLauncher(this)) {
            uiHandler?.removeMessages(MSG_SWITCH_TO_ENABLED)
            if (!mViewBinding.enableSwitch.isChecked) {
                mViewBinding.enableSwitch.isChecked = true
                mViewBinding.let {
                    it.shapeLayout.visibility = View.VISIBLE
                    it.radiusLayout.visibility = View.VISIBLE
                    it.linearSecond.visibility = View.GONE
                }
                mViewModel.loadApps(this, true)
                if (closeConfirmDialog?.isShowing == true) closeConfirmDialog?.dismiss()
                if (pendingPermissionRefresh) {
                    LauncherHelper.showLauncherTip()
                }
            }
        } else {
            uiHandler?.removeMessages(MSG_SWITCH_TO_DISABLED)
            if (mViewBinding.enableSwitch.isChecked) {
                mViewBinding.enableSwitch.isChecked = false
                mViewBinding.let {
                    it.shapeLayout.visibility = View.GONE
                    it.radiusLayout.visibility = View.GONE
                    it.linearSecond.visibility = View.VISIBLE
                }
                mViewModel.loadApps(this, false)
                // Losing the launcher role also clears the tab pages by rebinding an empty array.
                setDataToViewPager(SparseArray(2))
                LockReporter.sendEvent("hide_apps", "hide_apps_pms_show")
                if (pendingPermissionRefresh) {
                    LauncherHelper.showLauncherTip()
                }
            }
        }
        // Cleared even when nothing changed, so the tip can follow only the first sync after a
        // settings trip.
        pendingPermissionRefresh = false
    }

    @Suppress("DEPRECATION")
    fun scheduleSwitchUpdate(enable: Boolean) {
        if (uiHandler == null) uiHandler = Handler(Looper.getMainLooper(), SwitchStateCallback(this))
        // Repeated calls queue more than one message; the removeMessages calls in syncSwitchState
        // and onDestroy clear them.
        uiHandler?.sendEmptyMessageDelayed(if (enable) MSG_SWITCH_TO_ENABLED else MSG_SWITCH_TO_DISABLED, 200L)
    }

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        // Null items are ignored, and any exception thrown while toggling is caught by
        // runCatching.
        val app = item as AppInfo?
        if (app != null) {
            runCatching { toggleAppHidden(app) }
        }
    }

    /**
     * Reads app.isHidden() as the state to apply. True adds the app to the strip and moves it from
     * the all-apps tab to the hidden tab; false does the reverse. A background task then saves the
     * state.
     */
    fun toggleAppHidden(app: AppInfo) {
        val hide: Boolean = app.isHidden()

        // Works on the adapter's own list so the change is kept there.
        val current: MutableList<AppInfo?> = if (fromHiddenCard) {
            topVpAdapter?.items ?: mutableListOf()
        } else {
            hiddenIconAdapter?.baseList ?: mutableListOf()
        }

        if (hide) {
            // The contains checks keep the strip free of duplicates and make a repeated toggle
            // harmless.
            if (!current.contains(app)) current.add(app)
        } else {
            if (current.contains(app)) current.remove(app)
        }

        // Resorted by name after every change, then handed to updateHideAppList, which repaginates
        // or refreshes it.
        Collections.sort(current, AppNameComparator())
        updateHideAppList(current)

        val theme = MainApplication.appContext

        if (app.isHidden()) {
            ToastUtils.showWithIcons(
                DrawableLoader.getDrawable(theme, R.mipmap.lock_ic_toast_show),
                ResourceUtil.getStringRes(R.string.lock_already_moved_app_to_hidden),
                DrawableLoader.getDrawable(theme, R.mipmap.lock_ic_toast_success)
            )

            // Arguments are the source page then the target page.
            viewPagerAdapter?.moveApp(app, TAG_ALL_APPS, TAG_HIDDEN_APP)
            hiddenPackages.add(app.packageName)
            LockReporter.sendEvent("hide_apps", "hide_apps_hide")

            val countryCode = LocaleHelper.getSystemLocale().country
            // The label joins the system locale's country and the package, e.g.
            // "US_com.example.notes".
            LockReporter.sendEvent("hide_click", "${countryCode}_${app.packageName}")
        } else {
            ToastUtils.showWithIcons(
                DrawableLoader.getDrawable(theme, R.mipmap.lock_ic_toast_hide),
                ResourceUtil.getStringRes(R.string.lock_already_moved_app_to_show),
                DrawableLoader.getDrawable(theme, R.mipmap.lock_ic_toast_success)
            )
            viewPagerAdapter?.moveApp(app, TAG_HIDDEN_APP, TAG_ALL_APPS)
            hiddenPackages.remove(app.packageName)
            LockReporter.sendEvent("hide_apps", "hide_apps_unhide")

            val countryCode = LocaleHelper.getSystemLocale().country
            LockReporter.sendEvent("unhide_click", "${countryCode}_${app.packageName}")
        }
        ThreadUtils.executeBackground(HideStateTask(app, 0))
        // Marks the batch so onPause sends the change event and broadcast.
        dataChanged = true

        if (AdConfig.isAdAllEnabled() && AdConfig.isHideAppFullAdEnabled()) {
            AdManager.showFullAdIfReady(this, 33)
        }
    }

    /**
     * Debounce handling sits in the base class; mFilterClick receives clicks that get through it.
     */
    private val filterClickListener: DebounceClickListener = object : DebounceClickListener() {

        override fun mFilterClick(view: View?) {
            when {
                // A null view is ignored.
                view == null -> return
                view.id == mViewBinding.imageFirst.id -> {
                    onBackPressed()
                }

                // With the switch on, a confirm dialog offers to turn hiding off; with it off, the
                // user is sent straight to home settings to pick a launcher.
                view.id == mViewBinding.shapeLayout.id -> {
                    if (mViewBinding.enableSwitch.isChecked) {
                        if (closeConfirmDialog == null) {
                            closeConfirmDialog = CloseHideAppConfirmDialog(
                                this@HideAppMainActivity
                            ) { ValueChangeHandler(this@HideAppMainActivity, 1).invoke(it) }
                        }
                        closeConfirmDialog?.show()
                        (LockReporter::sendEvent)("hide_apps", "hide_restore_show")
                    } else {
                        LauncherHelper.openHomeSettings(this@HideAppMainActivity, false)
                    }
                }

                view.id == mViewBinding.titleText.id -> {
                    // Flag first so the sync that follows the settings trip shows the launcher
                    // tip.
                    pendingPermissionRefresh = true
                    LockReporter.sendEvent("hide_apps", "hide_apps_pms_enable")
                    LauncherHelper.openHomeSettings(this@HideAppMainActivity, false)
                    // Also queues a delayed recheck through the handler, beside the usual resume
                    // or focus sync.
                    scheduleSwitchUpdate(false)
                }

                view.id == mViewBinding.imageFourth.id -> {
                    // Opens or reshows the search fragment over the whole content area.
                    changeToSearchView(true)
                }

                view.id == mViewBinding.imageThird.id -> {
                    LockReporter.sendEvent("hide_apps", "hide_hidden")
                    val intent = Intent(this@HideAppMainActivity, HiddenAppsActivity::class.java)
                    this@HideAppMainActivity.startActivity(intent)
                }

                view.id == mViewBinding.imageSecond.id -> {
                    val intent = Intent(this@HideAppMainActivity, HideAppHelpActivity::class.java)
                    // The help screen receives from_third as false.
                    intent.putExtra("from_third", false)
                    this@HideAppMainActivity.startActivity(intent)
                    LockReporter.sendEvent("hide_apps", "hide_faq_click")
                }

                else -> {

                }
            }
        }

    }


    /**
     * Rebinds both tab pages from a sparse array keyed by page tag. The search icon appears only
     * while this is the default launcher, and that is set before the early return for a missing
     * adapter.
     */
    fun setDataToViewPager(allData: SparseArray<ArrayList<AppInfo?>?>) {
        mViewBinding.let {
            it.imageFourth.visibility = if (LauncherHelper.isDefaultLauncher(this)) View.VISIBLE else View.GONE
        }
        val adapter = viewPagerAdapter ?: return
        // Read before the clear: a full refresh of both tabs happens only on the first bind, when
        // the adapter's base list is still empty.
        val firstPage = adapter.baseList.isEmpty()
        // Clearing first makes each call replace the page lists rather than merge into them.
        adapter.appListsByPage.clear()
        // The cast drops nullability of list elements without checking it.
        @Suppress("UNCHECKED_CAST") val pages = allData as SparseArray<ArrayList<AppInfo>?>
        adapter.bindPageList(pages, TAG_ALL_APPS)
        adapter.bindPageList(pages, TAG_HIDDEN_APP)

        if (firstPage) {
            adapter.refreshAllData(arrayListOf(TAG_ALL_APPS, TAG_HIDDEN_APP))
        }

        // Reattaches the adapter if the pager has lost it.
        if (mViewBinding.pagerSecond.adapter == null) {
            mViewBinding.pagerSecond.adapter = viewPagerAdapter
        }
    }


    /**
     * Pushes the sorted hidden list into whichever strip is active, and hides the strip's card
     * when the list is empty.
     */
    fun updateHideAppList(apps: MutableList<AppInfo?>) {
        if (apps.isEmpty()) {
            mViewBinding.radiusLayout.visibility = View.GONE
        } else {
            mViewBinding.radiusLayout.visibility = View.VISIBLE
        }

        if (fromHiddenCard) {
            val lp = mViewBinding.pagerFirst.layoutParams
            // Height tiers by count: more than 10 apps uses a base of 144, 6 to 10 uses 137, up to
            // 5 uses 72; overscroll is allowed only in the tier that can span more than one page.
            if (apps.size > 10) {
                lp.height = HapticUtils.scaledDimension(R.dimen.lock_dp_183, 144f, 0.5f).toInt()
                mViewBinding.pagerFirst.overScrollMode = View.OVER_SCROLL_ALWAYS
            } else if (apps.size > 5) {
                lp.height = HapticUtils.scaledDimension(R.dimen.lock_dp_183, 137f, 0.5f).toInt()
                mViewBinding.pagerFirst.overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                lp.height = HapticUtils.scaledDimension(R.dimen.lock_dp_183, 72f, 0.5f).toInt()
                mViewBinding.pagerFirst.overScrollMode = View.OVER_SCROLL_NEVER
            }
            mViewBinding.pagerFirst.layoutParams = lp

           val adapter = topVpAdapter
           val pageCount: Int?
            if (adapter != null) {
                // The adapter keeps this same list, which toggleAppHidden edits on the next tap.
                adapter.items = apps

                // Split the apps into pages of 10.
                val pages = arrayListOf<List<AppInfo>>()
                // For 23 apps the starts are 0, 10 and 20, giving pages of 10, 10 and 3; an empty
                // list gives the empty range 0..-1 and no pages. Nulls are dropped per page, so a
                // page may hold fewer than 10.
                for (start in 0..apps.size - 1 step 10) {
                    val end = if (start + 10 > apps.size) apps.size else start + 10
                    pages.add(apps.subList(start, end).filterNotNull())
                }

                adapter.refreshAllData(pages)
                pageCount = pages.size
            } else {
               pageCount = null
            }

            // Dots appear only for two or more pages; 23 apps give 3 dots, with the one at
            // currentPage filled.
            if (pageCount != null && pageCount > 1) {
                mViewBinding.let {
                    it.linearFirst.visibility = View.VISIBLE
                    it.linearFirst.removeAllViews()
                }
                for (i in 0 until pageCount) {
                    val dot = ImageView(this)
                    dot.setImageResource(if (currentPage == i) R.mipmap.lock_ic_app_lock_point else R.mipmap.lock_ic_app_lock_point_un)
                    val dotParams = LinearLayout.LayoutParams(
                        HapticUtils.scaledDimension(R.dimen.lock_dp_183, 5f, 0.5f).toInt(),
                        HapticUtils.scaledDimension(R.dimen.lock_dp_183, 5f, 0.5f).toInt()
                    )
                    // Every dot after the first is spaced by the same scaled 5 used for its size.
                    if (i != 0) dotParams.marginStart = HapticUtils.scaledDimension(R.dimen.lock_dp_183, 5f, 0.5f).toInt()
                    mViewBinding.linearFirst.addView(dot, dotParams)
                }
            } else {
                mViewBinding.linearFirst.visibility = View.GONE
            }
        } else {
            val adapter = hiddenIconAdapter
            if (adapter != null) {
                // The list layout needs no paging; the adapter just takes the whole list.
                adapter.refreshAllData(apps)
            }
        }
    }

    /**
     * Finds the search fragment by TAG or makes a new one. Showing adds it on first use and
     * reshows it afterwards; hiding acts only if it was added. A transaction is committed in every
     * case.
     */
    fun changeToSearchView(show: Boolean) {
        val fm = supportFragmentManager
        var appSearchFragment = fm.findFragmentByTag(
            TAG
        )
        if (appSearchFragment == null) appSearchFragment = HideAppSearchFragment()

        val tx = fm.beginTransaction()
        if (show) {
            if (!appSearchFragment.isAdded) {
                tx.add(android.R.id.content, appSearchFragment, TAG)
            } else {
                tx.show( appSearchFragment)
            }
            // Sends the constant 128 to count, which the count observer set in initEvent receives.
            mViewModel.count.postValue(MSG_BRIGHTNESS)
        } else {
            if (appSearchFragment.isAdded) {
                tx.hide( appSearchFragment)
            }
        }
        tx.commit()
    }

    /**
     * Wires the scan-done event and each view model stream to a callback object bound to this
     * activity, all tied to the activity's lifecycle.
     */
    override fun initEvent() {
        super.initEvent()
        LiveEventBus.get<Any?>("ScanAppsDone").observe(this, ScanAppsDoneObserver(this))

        mViewModel.apps.observe(this,
            ThemeClickAction(this, 1)
        )
        mViewModel.icons.observe(this) { ListResultFunction(this, 2).invoke(it) }
        mViewModel.groupedApps.observe(this) { ClickAction(this, 4).invoke(it) }
        mViewModel.count.observe(this) { ActivityStateHandler(this, 2).invoke(it) }

        mViewModel.app.observe(this) { SelectResultFunction(this, 1).invoke(it) }

    }



    override fun onBackPressed() {
        // This literal equals TAG, so it finds the fragment changeToSearchView manages.
        val fragment = supportFragmentManager.findFragmentByTag("LockHideAllAppSearchFragment")
        // While search is visible, back only hides it and the activity stays open.
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            changeToSearchView(false)
            return
        }
        if (AdConfig.isAdAllEnabled() && AdConfig.isHideAppFullAdEnabled()) {
            AdManager.showFullAdIfReady(this, 33)
        }
        super.onBackPressed()
    }

    /**
     * Sends the change once per batch: an in-process event, then a broadcast with a copy of the
     * hidden package set.
     */
    override fun onPause() {
        super.onPause()
        if (dataChanged) {
            LiveEventBus.get<Boolean>("hide_apps_changed").post(true)
            val intent = Intent().apply {
                action = IntentActions.hideAppChangeAction
                putStringArrayListExtra("extra_hide_apps_packages", ArrayList(hiddenPackages))
            }
            sendBroadcast(intent)
            dataChanged = false
        }
    }

    override fun onDestroy() {
        // Pending switch messages are removed before destruction so no delayed recheck reaches
        // this activity afterwards.
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        super.onDestroy()
        mViewBinding.flAd.removeAllViews()
        // Uses the same placement key passed to showBannerAd in onResume.
        AdManager.clearBannerListener("HideAppMainBanner|HideAppMainBannerC")
    }


    object ActivityLauncher {
        /**
         * Opens this screen only when the stored has_selected_hide_app flag is true; a false flag
         * or a null store leads to the app-selection screen. The hidden-card extra is added only
         * when true.
         */
        fun launch(fromHiddenCard: Boolean, context: Activity) {
            val store = ProtoFactory.store
            val cls: Class<out Activity> =
                if (store?.decodeBool("has_selected_hide_app", false) == true) {
                    HideAppMainActivity::class.java
                } else {
                    SelectAppHideActivity::class.java
                }
            val intent = Intent(context, cls)
            if (fromHiddenCard) {
                intent.putExtra(EXTRA_FROM_HIDDEN_CARD, true)
            }
            context.startActivity(intent)
        }
    }

    override fun onAdLoadSuccess(manager: BaseAdManager?) {
        // Only banner managers are placed in the ad frame, and the divider appears along with the
        // banner.
        if (manager is BannerAd) {
            manager.showAd(this, mViewBinding.flAd)
            mViewBinding.dividerView.visibility =  View.VISIBLE
        }
    }

    override fun onAdLoadFail() {}
    override fun onAdDisable() {}
    override fun onAdImpression(manager: BaseAdManager?) {}
    override fun onAdClose(manager: BaseAdManager?) {}

    override fun onAdShow(manager: BaseAdManager?) {
        LockReporter.reportAdaptiveBannerShow(10)
    }

    override fun onAdClick(manager: BaseAdManager?) {
        LockReporter.reportAdaptiveBannerClick(10)
        // Stores the click time and the configured ad-lock interval on the lock state object.
        val lockState = ActivityStackManager.instance.lockLiveData
        val uptimeMillis = SystemClock.uptimeMillis()
        lockState.resumeThreshold = AdConfig.getAdLockInterval()
        lockState.pausedAtMillis = uptimeMillis
    }

    /**
     * The two message codes are the ones scheduleSwitchUpdate sends and syncSwitchState removes.
     */
    companion object {
        private const val TAG: String = "LockHideAllAppSearchFragment"
        private const val EXTRA_FROM_HIDDEN_CARD = "extra_from_hidden_card"
        private const val TAG_ALL_APPS = 0
        private const val TAG_HIDDEN_APP = 1
        private const val MSG_SWITCH_TO_ENABLED = 14
        private const val MSG_SWITCH_TO_DISABLED = 13
        private const val MSG_BRIGHTNESS = 128

        @JvmStatic
        fun onHideAppsLoaded(self: HideAppMainActivity, apps: ArrayList<AppInfo?>) {
            self.updateHideAppList(apps)
            AppLogger.log("HideAppMainActivity: hideAppCount: " + apps.size)
            if (self.scrollPending) {
                self.mViewBinding.radiusLayout.post(ActionRunnable(self, 1))
                self.scrollPending = false
            }
        }

        @JvmStatic
        fun loadHideApps(self: HideAppMainActivity) {
            // Reloads using the current launcher state, as initCreate and syncSwitchState do.
            self.mViewModel.loadApps(self, LauncherHelper.isDefaultLauncher(self))
        }

        @JvmStatic
        fun playRippleAnimation(self: HideAppMainActivity) {
            // Adds a ripple to the hidden strip's card.
            val container = self.mViewBinding.radiusLayout
            RippleView.addRippleToContainer(
                ResourceUtil.getColorRes(R.color.lock_theme), ResourceUtil.getColorRes(2131165308), 1, container
            )
        }

        @JvmStatic
        fun updateIconsRow(self: HideAppMainActivity, list: ArrayList<Drawable?>) {
            self.mViewBinding.frameOverlay.removeAllViews()
            list.forEachIndexed { index, drawable ->
                val iv =
                    CircleMaskView(self, index != list.size - 1)
                iv.setDrawable(drawable)
                val params = FrameLayout.LayoutParams(
                    HapticUtils.scaledDimension(R.dimen.lock_dp_183, 24f, 0.5f).toInt(),
                    HapticUtils.scaledDimension(R.dimen.lock_dp_183, 24f, 0.5f).toInt()
                )
                params.gravity = Gravity.START
                params.marginStart = HapticUtils.scaledDimension(R.dimen.lock_dp_183, 20f, 0.5f).toInt() * index
                self.mViewBinding.frameOverlay.addView(iv, params)
            }
        }

    }
}

// The banner's frame (frame_first) under the name this screen uses.
private val LockActivityHideAppMainBinding.flAd get() = frameContainer
