/*
 * Shows a tabbed pager of app lists with a locked-app counter, a search overlay fragment and an ad
 * slot. initCreate builds the pager and its tab views. The view model's groupedItems, selectedItem
 * and tabIndex LiveData, plus several LiveEventBus keys, drive the companion functions that
 * re-sort and refresh the pager adapter's per-page lists and update the counter. tabIndex is
 * shared with permissionHelper, so the values that onResume's permission checks write are turned
 * into dialogs or delayed runnables by the tabIndex observer. The back key and onBackPressed
 * depend on permissionHelper.isReady() and on whether the search fragment is visible.
 */
package com.talvelor.applock.lock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import applock.lockapps.fingerprint.password.applocker.R
import bg.AdReport
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.databinding.LockActivityLockHomeBinding
import com.talvelor.applock.databinding.LockFragmentSearchBinding
import com.talvelor.applock.lock.adapter.LockAppViewPager2Adapter
import com.talvelor.applock.lock.vm.LockHomeViewModel
import com.talvelor.bases.component.activitys.BaseActivity
import ae.AppItem
import be.ResourceUtil
import dc.AppData
import dc.AppDataUpdate
import dc.DialogFactory
import de.GoldSession
import dk.AdInfo
import dk.BannerAd
import dk.NativeAd
import eg.SpUtil
import f5.OverlayHelper
import gc.PermissionDialogHelper
import gc.PermissionRecheckRunnable
import ge.SingleClickListener
import li.EventBus
import li.ScreenHelper
import li.WindowHelper
import ol.Analytics
import oe.ToastUtil
import pd.AdCallback
import pd.PopupHolder
import qc.DeviceManagerObserver
import qc.PageChangeListener
import qc.ScrollToTopRunnable
import qc.TabSelectListener
import qd.PopupController
import tc.LockSearchAppFragment
import ud.AppContext
import ud.TrackerHolder
import we.TabClickListener
import wh.AccessHelper
import wh.PermissionChecker
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

/**
 * Also acts as the AdCallback for its own ad slot: loaded ads are drawn into binding view b, and
 * shows and clicks are reported through AdReport.
 */
class LockHomeActivity : BaseActivity<LockActivityLockHomeBinding, LockHomeViewModel>(),
    AdCallback {

    /**
     * Created in initCreate, and its tabLiveData is the view model's tabIndex, so writes from
     * either side reach the same observer; onResume fills in its activity when that is null.
     */
    lateinit var permissionHelper: PermissionDialogHelper
    /**
     * Seven titles, indices 0 to 6. The size sets the pager's offscreen limit, bounds the per-page
     * refresh loop in refreshLockState and matches the seven setPageData calls in refreshAppLists.
     */
    val tabTitles = arrayOf(
        ResourceUtil.getString(2131820725),
        ResourceUtil.getString(2131820735),
        ResourceUtil.getString(2131821229),
        ResourceUtil.getString(2131821245),
        ResourceUtil.getString(2131821134),
        ResourceUtil.getString(2131820691),
        ResourceUtil.getString(2131820774)
    )

    /**
     * Set to currentTab by refreshLockState; -1 means nothing has been recorded yet.
     */
    var previousTab = -1
    /**
     * When refreshLockState is called with result true, the page at this index is skipped in the
     * refresh loop.
     */
    var currentTab = 0
    /**
     * Lets onResume log permission_show only on the first resume; it is cleared at the end of
     * every onResume.
     */
    var firstResume = true

    /**
     * lateinit and assigned in initCreate, so any observer that reaches refreshAppLists or
     * updateLockCount before then throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: LockAppViewPager2Adapter

    override fun initCreate(savedInstanceState: Bundle?) {
        WindowHelper.addStatusBarPadding(mViewBinding.c)
        WindowHelper.addNavBarPadding(mViewBinding.g)
        pagerAdapter = LockAppViewPager2Adapter(this)
        // A limit equal to the tab count (7) keeps every page's view alive instead of recreating
        // it on swipe.
        mViewBinding.j.offscreenPageLimit = tabTitles.size
        mViewBinding.j.adapter = pagerAdapter
        pagerAdapter.tabListener = TabSelectListener(this)

        mViewBinding.j.registerOnPageChangeCallback(PageChangeListener(this))

        mViewBinding.h.setIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.lock_ic_tab_indicator))
        // Bind the tab titles to the pager and build one tab view per title
        val tabLayout = mViewBinding.h
        if (tabTitles.size > 0) {
            val titleList = Arrays.asList(*tabTitles)
            val viewPager = mViewBinding.j
            var canBind = false
            // Binding needs the tab layout's views and container to exist; otherwise canBind stays
            // false and no tabs are built.
            if (tabLayout.isViewCreated && tabLayout.tabContainer != null && viewPager != null) {
                if (tabLayout.titles == null) {
                    tabLayout.titles = ArrayList()
                }
                canBind = true
            }
            if (canBind && titleList.size > 0) {
                // Clearing before addAll replaces the titles, so running this again does not
                // duplicate them.
                tabLayout.titles.clear()
                tabLayout.titles.addAll(titleList)
                tabLayout.viewPager = viewPager
                // The pager is moved to the tab layout's current tab before the callback is
                // attached, so this jump is not reported through it.
                viewPager.currentItem = tabLayout.currentTab
                if (tabLayout.pageChangeCallback == null) {
                    tabLayout.pageChangeCallback = tabLayout.PageChangeCallback()
                }
                // Unregistering first keeps the same callback from being registered twice when the
                // block runs again.
                viewPager.unregisterOnPageChangeCallback(tabLayout.pageChangeCallback)
                viewPager.registerOnPageChangeCallback(tabLayout.pageChangeCallback)
                // Old tab views are dropped and one view per title is built, for example 7 views
                // for 7 titles.
                tabLayout.tabContainer.removeAllViews()
                tabLayout.tabCount = tabLayout.titles.size
                for (i in 0 until tabLayout.tabCount) {
                    val layoutRes = tabLayout.tabLayoutRes
                    val tabView: View?
                    if (layoutRes <= 0) {
                        // A layout resource of zero or less falls back to a bare TextView without
                        // font padding.
                        val textView = TextView(tabLayout.mContext)
                        tabView = textView
                        textView.includeFontPadding = false
                    } else {
                        tabView = View.inflate(tabLayout.mContext, layoutRes, null)
                    }
                    if (tabView != null) {
                        // Bottom padding reserves the indicator's height plus both its margins;
                        // for example 4 + 2 + 2 gives 8 px below each tab.
                        tabView.setPadding(
                            tabLayout.tabPaddingLeft.toInt(),
                            0,
                            tabLayout.tabPaddingRight.toInt(),
                            (tabLayout.indicatorHeight + tabLayout.indicatorMarginTop + tabLayout.indicatorMarginBottom).toInt()
                        )
                        if (tabView is TextView) {
                            tabLayout.setupTab(tabView, tabView, i)
                        } else {
                            // An inflated tab layout must contain a TextView tagged "tab_text"; if
                            // it does not, findViewWithTag returns null and that null is passed to
                            // setupTab.
                            tabLayout.setupTab(tabView.findViewWithTag<TextView>("tab_text"), tabView, i)
                        }
                        tabView.setOnClickListener(TabClickListener(tabLayout))
                    }
                }
                // Set only on the path where the tab views were actually rebuilt.
                tabLayout.tabsCreated = true
            }
        }

        // The helper gets this activity and the value 19 at construction.
        permissionHelper = PermissionDialogHelper(this, 19)
        permissionHelper.tabLiveData = mViewModel.tabIndex
        // Any exception thrown while logging is caught and dropped, so the logging cannot stop
        // initCreate.
        try {
            val context = AppContext.app
            if (TextUtils.isEmpty("action")) {
                Analytics.logEvent(context, "applock_homepage", null)
            } else {
                val bundle = Bundle()
                bundle.putString("action", "applock_show")
                Analytics.logEvent(context, "applock_homepage", bundle)
            }
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        super.initData()
        //加载数据
        mViewModel.groupByCategory(true)
        // Posted to the view's message queue, so it runs on the main thread after initCreate and
        // initData have returned.
        mViewBinding.a.post {
            val activity = this
            // The popup is shared through PopupHolder: it is created once, using the stored
            // activity or this one as host.
            if (PopupHolder.popup == null) {
                var hostActivity: Activity? = PopupHolder.activity
                if (hostActivity == null) {
                    PopupHolder.activity = activity
                    hostActivity = activity
                }
                PopupHolder.popup = PopupController(hostActivity, 0)
            }
            // Every initData rebinds the shared popup to this activity before asking it to show;
            // onDestroy only unbinds it while it still points here.
            val popup = PopupHolder.popup
            if (popup != null) {
                popup.hostActivity = activity
            }
            if (popup != null) {
                popup.tryShow()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        //事件监听
        mViewModel.groupedItems.observe(this) { groupedItems ->
            run {
                // The new lists go to the adapter first. An open search fragment then re-runs its
                // current query text, so its results come from the new data.
                refreshAppLists(this, groupedItems)
                val fragment =
                    supportFragmentManager.findFragmentByTag("LockSearchAppFragment")
                if (fragment is LockSearchAppFragment) {
                    fragment.resetSearch()
                    val binding = fragment.binding
                    // A fragment without a created view has a null binding, and the re-query is
                    // skipped.
                    if (binding != null) {
                        fragment.searchQuery((binding as LockFragmentSearchBinding).c.text.toString())
                    }
                }
                // The counter is read from AppData.AppStore, not from groupedItems.
                updateLockCount(this)
            }
        }
        // tabIndex acts as a command channel. 1 opens the permission dialog, 2 posts
        // DelayedScrollRunnable after 100 ms, 4 shows the loading dialog that refreshAppLists
        // hides, 6 hides the search fragment and 8 posts ResetTabRunnable. Any other value, such
        // as the 5 written by showSearchFragment, does nothing here.
        mViewModel.tabIndex.observe(this, object : Observer<Int> {
            override fun onChanged(tabIndex: Int) {
                if (tabIndex == 1) {
                    val helper = permissionHelper
                    val helperActivity = helper.activity
                    // No dialog is shown until the helper has an activity; onResume assigns it.
                    // The result is kept in dialogOne so that onResume can refresh it.
                    if (helperActivity != null) {
                        helper.dialogOne = DialogFactory.showPermissionDialog(
                            helperActivity, helper, 1, helper.source, helper.guideMode, helper
                        )
                    }
                } else if (tabIndex == 2) {
                    mViewBinding.a.postDelayed(DelayedScrollRunnable(this), 100L)
                } else if (tabIndex == 4) {
                    showLoadingDialog()
                } else if (tabIndex == 6) {
                    showSearchFragment(false)
                } else if (tabIndex == 8) {
                    mViewBinding.a.post(ResetTabRunnable(this))
                }
            }
        })
        // The Int sent with this event is not used; PermissionOkObserver only shows a toast and
        // logs.
        LiveEventBus.get("more_permission_success", Int::class.java)
            .observe(
                this,
                PermissionOkObserver()
            )
        // Both a finished scan and a newly locked app regroup the lists with false, whereas
        // initData passes true.
        LiveEventBus.get("ScanAppsDone")
            .observe(this, { mViewModel.groupByCategory(false) })
        // Changes to the lock list only update the counter and do not regroup.
        LiveEventBus.get("LockListChanged", Int::class.java)
            .observe(this, { updateLockCount(this) })
        LiveEventBus.get(
            "LockNewApp"
        ).observe(this, { mViewModel.groupByCategory(false) })
        // result is false here, so refreshLockState refreshes every page, including the current
        // one.
        mViewModel.selectedItem.observe(this) { appItem ->
            refreshLockState(this, appItem, false)
        }
        LiveEventBus.get("eventDeviceManager", Boolean::class.java)
            .observe(this, DeviceManagerObserver(this, 0))
    }

    override fun initListener() {
        super.initListener()
        // Binding view e closes the activity, with clicks filtered through SingleClickListener.
        mViewBinding.e.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        // The empty object relies on the interface's default members.
        pagerAdapter.listener = object : LockAppViewPager2Adapter.AdapterListener {}
        // Attached here and detached in onDestroy; state 0 resets the status bar appearance, as
        // onAttachedToWindow and onWindowFocusChanged also do.
        ScreenHelper.attach(window, this, object : ScreenHelper.Listener {
            override fun onStateChanged(
                state: Int
            ) {
                if (state == 0) {
                    WindowHelper.setLightStatusBar(thisActivity().window, false)
                }
            }
        })
    }

    fun showSearchFragment(show: Boolean) {
        val fragmentManager = supportFragmentManager
        // The fragment is found by its tag, so one instance is reused; a new instance is only used
        // if none was ever added.
        var fragment: Fragment? = fragmentManager.findFragmentByTag("LockSearchAppFragment")
        if (fragment == null) {
            fragment = LockSearchAppFragment()
        }
        val transaction = fragmentManager.beginTransaction()
        // The first show adds the fragment over android.R.id.content and later shows reuse it. If
        // no fragment was ever added, the hide path commits an empty transaction.
        if (show) {
            if (!fragment.isAdded) {
                transaction.add(android.R.id.content, fragment, "LockSearchAppFragment")
            } else {
                transaction.show(fragment)
            }
            // setValue must run on the main thread; the tabIndex observer has no branch for 5.
            mViewModel.tabIndex.setValue(5)
            WindowHelper.hideSystemUi(this)
        } else {
            if (fragment.isAdded) {
                transaction.hide(fragment)
            }
            val decor = window.decorView
            // Only the light-status-bar bit (0x2000) is cleared; for example flags 0x2400 become
            // 0x0400.
            decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // commit is asynchronous, so the fragment's state changes on a later main-thread pass.
        transaction.commit()
    }

    /**
     * Loading, self-locking and showing the open ad all follow the same permissionHelper.isReady()
     * check.
     */
    override fun needLoadOpenAd(): Boolean {
        return permissionHelper.isReady()
    }

    override fun needLockBySelf(): Boolean {
        return permissionHelper.isReady()
    }

    override fun needShowOpenAd(): Boolean {
        return permissionHelper.isReady()
    }

    override fun useImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WindowHelper.setLightStatusBar(window, false)
    }

    override fun onDestroy() {
        val window = window
        if (window != null) {
            // The window listener is removed before super.onDestroy.
            ScreenHelper.detach(window)
        }
        super.onDestroy()
        // Removing the ad slot's children drops any native or banner view rendered into it.
        mViewBinding.b.removeAllViews()
        // Only cleared when still bound here, because another instance may have rebound the popup
        // in its own initData.
        if (PopupHolder.popup?.hostActivity == this) {
            val popup = PopupHolder.popup
            if (popup != null) {
                popup.hostActivity = null
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        WindowHelper.setLightStatusBar(window, false)
    }

    override fun onAdClose(adInfo: AdInfo) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press counts, not auto-repeats. A visible search fragment is hidden
        // and the key is consumed; a hidden or missing one falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val fragment = supportFragmentManager.findFragmentByTag("LockSearchAppFragment")
            if (fragment == null) {
                return super.onKeyDown(keyCode, event)
            }
            val isCurrentSearchFragment = fragment.isAdded && !fragment.isHidden
            if (isCurrentSearchFragment) {
                showSearchFragment(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onBackPressed() {
        // Back is swallowed until the permission helper reports ready.
        if (!permissionHelper.isReady()) {
            return
        }
        super.onBackPressed()
    }

    override fun onAdLoadSuccess(adInfo: AdInfo) {
        if (adInfo is NativeAd) {
            mViewBinding.b.setBackgroundColor(ResourceUtil.getColor(R.color.cF2F3F7))
            adInfo.renderInto(mViewBinding.b)
        } else if (adInfo is BannerAd) {
            mViewBinding.f.setVisibility(View.VISIBLE)
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white, behind the banner.
            mViewBinding.b.setBackgroundColor(-1)
            adInfo.showIn(thisActivity(), mViewBinding.b)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After request 17 returns RESULT_OK, the overlay permission is checked again and passed
        // to the adapter; the toast appears only when it is granted.
        if (resultCode == RESULT_OK && requestCode == 17) {
            val checkOverlayPermission = OverlayHelper.isGranted(thisActivity())
            pagerAdapter.setPermissionGranted(checkOverlayPermission)
            if (checkOverlayPermission) {
                ToastUtil.showToastRes(2131820721)
            }
        }
    }

    override fun onAdLoadFail() {
    }

    override fun onAdImpression(adInfo: AdInfo) {
    }

    override fun onAdDisable() {
    }

    override fun onAdShow(adInfo: AdInfo) {
        if (adInfo is NativeAd) {
            AdReport.reportNativeShow(4)
        } else {
            AdReport.reportShow(4)
        }
    }

    override fun onAdClick(adInfo: AdInfo) {
        val record = TrackerHolder.instance.record
        val uptimeMillis = SystemClock.uptimeMillis()
        // The click is stamped with the current GoldSession and uptimeMillis, a clock that does
        // not advance during deep sleep.
        record.clickSession = GoldSession.currentSession()
        record.clickTime = uptimeMillis
        if (adInfo is NativeAd) {
            AdReport.reportNativeClick(4)
        } else {
            AdReport.reportClick(4)
        }
    }

    override fun onResume() {
        super.onResume()
        val pmHelper = permissionHelper
        if (pmHelper.activity == null) {
            pmHelper.activity = this
        }
        val dialogOne = pmHelper.dialogOne
        var isEmpty = false
        var shouldRefreshDialogTwo = true
        // An open dialog is refreshed in place, and the permission decision below is then skipped
        // for this resume.
        if (dialogOne != null && dialogOne.isShowing()) {
            pmHelper.refreshDialogOne(this)
            shouldRefreshDialogTwo = false
        }
        val dialogTwo = pmHelper.dialogTwo
        if (dialogTwo != null && dialogTwo.isShowing()) {
            pmHelper.refreshDialogTwo(this)
            shouldRefreshDialogTwo = false
        }
        // isAccessEnabled holds AccessHelper's isSupported and accessGranted holds
        // isAccessEnabled(app). isEmpty becomes true only on the paths that start locking or need
        // no prompt.
        if (shouldRefreshDialogTwo) {
            val hasOverlay = PermissionChecker.get().hasOverlay(AppContext.app)
            val lockStore = AppData.AppStore.instance
            val isLocking = lockStore.isLocking
            val isAccessEnabled = AccessHelper.get().isSupported
            val accessGranted = AccessHelper.get().isAccessEnabled(AppContext.app)
            // Without overlay permission tab 1 opens the permission dialog. If locking is off and
            // access is supported, locking starts when access is granted, and otherwise
            // pendingDialog is set.
            if (!hasOverlay) {
                pmHelper.tabLiveData.setValue(1)
                if (!isLocking && isAccessEnabled) {
                    if (accessGranted) {
                        lockStore.startLock()
                    } else {
                        pmHelper.pendingDialog = true
                    }
                }
            } else if (!isLocking) {
                // Example: overlay granted, not locking, access supported but not granted gives
                // tab 2, a DelayedScrollRunnable after 100 ms. isEmpty stays false, so the first
                // resume logs home_pms_set.
                if (isAccessEnabled) {
                    if (!accessGranted) {
                        pmHelper.tabLiveData.setValue(2)
                    } else {
                        lockStore.startLock()
                        EventBus.handler.postDelayed(PermissionRecheckRunnable(), 1000L)
                        isEmpty = true
                    }
                } else {
                    lockStore.startLock()
                    isEmpty = true
                }
            } else {
                // While already locking, tab 2 is requested only when the overlay check fails and
                // the has_apply_protect_app_success flag is stored.
                if (!AccessHelper.get().isOverlayEnabled(AppContext.app)) {
                    val hasApply = SpUtil.getBoolean("has_apply_protect_app_success", false)
                    if (hasApply) {
                        pmHelper.tabLiveData.setValue(2)
                    } else {
                        isEmpty = true
                    }
                } else {
                    isEmpty = true
                }
            }
        }
        // Logged at most once per activity instance, and only when a permission path was taken.
        if (firstResume && !isEmpty) {
            try {
                val context = AppContext.app
                if (TextUtils.isEmpty("action")) {
                    Analytics.logEvent(context, "permission_show", null)
                } else {
                    val bundle = Bundle()
                    bundle.putString("action", "home_pms_set")
                    Analytics.logEvent(context, "permission_show", bundle)
                }
            } catch (e: Exception) {
            }
        }
        firstResume = false
    }

    companion object {
        /**
         * lock_single_count is logged on every lock while singleLockCountSent is true. lock_count
         * is logged only while lockCountSent is false and then sets it true, so it fires at most
         * once until reset.
         */
        var singleLockCountSent = false
        var lockCountSent = true

        /**
         * Shows a lock or unlock toast from the item's isLocked state and persists the item
         * through AppDataUpdate. It then re-sorts each page list that holds the item, publishes
         * page 0 to the view model and refreshes the page adapters.
         */
        fun refreshLockState(activity: LockHomeActivity, targetItem: AppItem, result: Boolean) {
            if (targetItem.isLocked) {
                ToastUtil.showIconToast(
                    ResourceUtil.getDrawable(R.drawable.lock_ic_lock_on_white),
                    ResourceUtil.getString(2131821003),
                    ResourceUtil.getDrawable(R.drawable.base_bg_toast_green)
                )
                if (!lockCountSent) {
                    try {
                        val context = AppContext.app
                        if (TextUtils.isEmpty("action")) {
                            Analytics.logEvent(context, "core", null)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("action", "lock_count")
                            Analytics.logEvent(context, "core", bundle)
                        }
                    } catch (e: Exception) {
                    }
                    lockCountSent = true
                }
                if (singleLockCountSent) {
                    try {
                        val context = AppContext.app
                        if (TextUtils.isEmpty("action")) {
                            Analytics.logEvent(context, "core", null)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("action", "lock_single_count")
                            Analytics.logEvent(context, "core", bundle)
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                ToastUtil.showIconToast(
                    ResourceUtil.getDrawable(R.drawable.lock_ic_lock_off_white),
                    ResourceUtil.getString(2131821127),
                    ResourceUtil.getDrawable(R.drawable.base_bg_toast_green)
                )
            }
            val store = AppData.AppStore.instance
            val update = AppDataUpdate(
                store,
                targetItem
            )
            // On the main thread the update is handed to EventBus.runAsync; on any other thread it
            // runs inline.
            if (EventBus.isMainThread()) {
                EventBus.runAsync(update)
            } else {
                update.run()
            }
            val adapter = activity.pagerAdapter
            val viewModel = activity.mViewModel
            // valueAt(i) walks the SparseArray by position in ascending key order, which equals
            // key i only when every lower key is present. Position 1 sorts with
            // secondaryComparator and all others with primaryComparator.
            val pages = adapter.pageItems
            for (i in 0 until pages.size()) {
                val itemList = pages.valueAt(i)
                if (itemList != null && itemList.contains(targetItem)) {
                    if (i == 1) {
                        Collections.sort(itemList, adapter.secondaryComparator)
                    } else {
                        Collections.sort(itemList, adapter.primaryComparator)
                    }
                }
            }
            // get(0) looks up by key, giving the page stored under key 0.
            val allItems = pages.get(0)
            viewModel.items = allItems
            activity.previousTab = activity.currentTab
            for (i in 0 until activity.tabTitles.size) {
                // With result true the current tab is left untouched. A page receives its sorted
                // list again only if its adapter already contained the item.
                if (activity.currentTab != i || !result) {
                    val pageAdapters = adapter.pageAdapters
                    if (pageAdapters[i] != null) {
                        val lockAppAdapter = pageAdapters[i]
                        if (lockAppAdapter != null) {
                            lockAppAdapter.refreshItems()
                            if (lockAppAdapter.items.contains(targetItem)) {
                                lockAppAdapter.setItems(adapter.pageItems[i])
                            }
                        }
                    }
                }
            }
        }

        fun updateLockCount(activity: LockHomeActivity) {
            val locked = AppData.AppStore.instance.lockedItems
            // A null or empty locked list shows "0" and hides the lock button; otherwise the size
            // is shown, for example "3".
            if (locked == null || locked.isEmpty()) {
                activity.mViewBinding.i.text = "0"
                activity.pagerAdapter.setLockButtonVisible(false)
            } else {
                activity.mViewBinding.i.text = locked.size.toString()
                activity.pagerAdapter.setLockButtonVisible(true)
            }
        }

        fun refreshAppLists(
            activity: LockHomeActivity,
            newList: SparseArray<List<AppItem>>
        ) {
            // Hides the loading dialog that tabIndex 4 opened.
            activity.hiddenLoadingDialog()
            if (activity.pagerAdapter != null) {
                activity.mViewModel.items = newList[0]
                val adapter = activity.pagerAdapter
                adapter.refreshItems()
                // Measured after refreshItems but before the pages are filled, so an empty adapter
                // marks the first load.
                val isFirstDataLoad = adapter.items.size <= 0
                adapter.setPageData(newList, 0)
                adapter.setPageData(newList, 1)
                adapter.setPageData(newList, 2)
                adapter.setPageData(newList, 3)
                adapter.setPageData(newList, 4)
                adapter.setPageData(newList, 5)
                adapter.setPageData(newList, 6)
                // On the first load the page order is set to 0 through 6, one entry per tab title.
                if (isFirstDataLoad) {
                    val tabOrder = ArrayList<Int>(7)
                    tabOrder.add(0)
                    tabOrder.add(1)
                    tabOrder.add(2)
                    tabOrder.add(3)
                    tabOrder.add(4)
                    tabOrder.add(5)
                    tabOrder.add(6)
                    adapter.setItems(tabOrder)
                }
                // Reattaches the adapter to the pager if it was cleared.
                if (activity.mViewBinding.j.adapter == null) {
                    activity.mViewBinding.j.adapter = activity.pagerAdapter
                }
                // Scrolls to the top 200 ms later, once the new lists have been laid out.
                activity.mViewBinding.d.postDelayed(ScrollToTopRunnable(activity), 200L)
            }

        }
    }

    /**
     * Any value, including null, shows the success toast and logs home_pms_ok.
     */
    class PermissionOkObserver : Observer<Int?> {
        override fun onChanged(integer: Int?) {
            ToastUtil.showToast(ResourceUtil.getString(2131820840))
            try {
                val context = AppContext.app
                if (TextUtils.isEmpty("action")) {
                    Analytics.logEvent(context, "permission_show", null)
                } else {
                    val bundle = Bundle()
                    bundle.putString("action", "home_pms_ok")
                    Analytics.logEvent(context, "permission_show", bundle)
                }
            } catch (e: Exception) {
            }
        }
    }
}
