/*
 * Lets the user pick which apps have their notifications hidden, across two tabs of a ViewPager2
 * backed by HideNotificationSelectViewModel. HideNotificationLoader loads the apps off the main
 * thread, and the grouped result arrives on groupedAppsLiveData, which is split into the pager's
 * per-tab lists. A tap on an app, or an item pushed on selectedAppLiveData, queues an
 * UpdateSelectionTask in the background and sets needsRefresh; onPause turns that flag into one
 * "hide_notification_app_changed" broadcast. A search fragment can be laid over the whole content,
 * and back navigation hides it again.
 */
package com.talvelor.applock.hidenotification

import app.analytics2.LockReporter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.MainApplication
import app.dispatch3.HideNotificationLoader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityHideNotificationSelectBinding
import com.talvelor.applock.hidenotification.adapter.HideNotificationViewPager2Adapter
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import drawable.DrawableLoader
import app.db.entity.AppInfo
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import app.util4.ResourceUtil
import runner.LoaderRunnable
import app.notify.search.HideNotificationAppSearchFragment
import task.UpdateSelectionTask
import app.toast.ToastUtils
import app.util6.PermissionUtils
import app.util6.ThreadUtils
import app.wrappers.ForwardingBooleanObserver
import app.wrappers.ForwardingIntegerObserver

class HideNotificationSelectActivity :
    ViewModelActivity<LockActivityHideNotificationSelectBinding, HideNotificationSelectViewModel>(),
    OnItemClickListener<Any?> {
    private lateinit var pagerAdapter: HideNotificationViewPager2Adapter
    /**
     * Set by every selection change and cleared in onPause, so all changes made while the screen
     * is visible produce one broadcast.
     */
    private var needsRefresh = false
    override fun initCreate(savedInstanceState: Bundle?) {
        pagerAdapter = HideNotificationViewPager2Adapter(this, this)
        // With only two pages, a limit of 2 keeps both tab pages alive, so switching tabs does not
        // rebuild them.
        mViewBinding.pager.offscreenPageLimit = 2
        mViewBinding.pager.adapter = pagerAdapter
        mViewBinding.tabLayout.setAllTabTextStyleBold(true)
        mViewBinding.tabLayout.setTabContainerGravity(Gravity.START)
        // The titles are given in page order, matching pages 0 and 1 that the pager adapter
        // receives.
        mViewBinding.tabLayout.setViewPager(
            mViewBinding.pager,
            arrayOf(
                ResourceUtil.getStringRes(R.string.string_hide_notification_title_1),
                ResourceUtil.getStringRes(R.string.string_hide_notification_title_2)
            )
        )
        mViewBinding.tabLayout.setIndicatorDrawable(
            DrawableLoader.getDrawable(
                MainApplication.appContext,
                R.drawable.lock_ic_hide_notification_selected
            )
        )
    }

    override fun initData() {
        loadApps(this)
    }

    override fun initEvent() {
        // Each map key is passed to setListData together with a mutable copy of its list; a null
        // value stays null.
        mViewModel.groupedAppsLiveData.observe(this) { map ->
            for (i in 0 until map.size()) pagerAdapter.setListData(map.keyAt(i), map.valueAt(i)?.toMutableList())
            // The pager gets its two pages once, after their lists exist (as HideAppMainActivity does).
            if (pagerAdapter.baseList.isEmpty()) pagerAdapter.refreshAllData(arrayListOf(0, 1))
        }
        // The count itself is ignored; any change, including the 128 that showSearch posts, starts
        // a full reload.
        mViewModel.selectedCountLiveData.observe(this) { newCount ->
            updateSelectionCount()
        }
        mViewModel.selectedAppLiveData.observe(this) { item ->
            applyItemChange(this, item)
        }
        LiveEventBus.get<Any>("ScanAppsDone").observe(
            this,
            ForwardingIntegerObserver(this, 1)
        )
        LiveEventBus.get<Any>("LockNewApp").observe(
            this,
            ForwardingBooleanObserver(this, 1)
        )
    }

    /**
     * The name refers to the count, but the method only starts the same background reload used at
     * start-up.
     */
    private fun updateSelectionCount() {
        reloadApps(this)
    }

    private fun applyItemChange(
        activity: HideNotificationSelectActivity,
        item: AppInfo?
    ) {
        val viewModel = activity.mViewModel
        // A null item queues no task but still sets needsRefresh, so the next onPause still
        // broadcasts.
        if (item != null) {
            ThreadUtils.executeBackground(
                UpdateSelectionTask(
                    2,
                    viewModel,
                    item
                )
            )
        }
        activity.needsRefresh = true
    }

    override fun initListener() {
        mViewBinding.backImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                finish()
            }
        })
        mViewBinding.actionImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                showSearch(true)
            }
        })
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * Back first closes a visible search overlay; only when it is absent or hidden does back leave
     * the activity.
     */
    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager
        val searchFragment =
            supportFragmentManager.findFragmentByTag("HideNotificationSelectSearchFragment")
        if (searchFragment != null && searchFragment.isAdded && !searchFragment.isHidden) {
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A null item is ignored, and runCatching drops any exception thrown while showing the toast
     * or queuing the task.
     */
    override fun onItemClick(view: View?, o: Any?, i: Int) {
        val item = o as AppInfo?
        item?.let { runCatching { toggleAppHidden(it) } }
    }

    override fun onPause() {
        super.onPause()
        // The change is broadcast once and the flag is then reset, so a later pause with no new
        // changes stays silent.
        if (needsRefresh) {
            LiveEventBus.get<Boolean>("hide_notification_app_changed").post(true)
            needsRefresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen closes whenever notification-listener access is off; the analytics event
        // below is still sent in that case.
        if (!PermissionUtils.isNotificationListenerEnabled(this)) {
            finish()
        }

        LockReporter.sendEvent("notify", "notify_select_show")
    }

    private fun showSearch(show: Boolean) {
        val supportFragmentManager = supportFragmentManager
        var searchFragment =
            supportFragmentManager.findFragmentByTag("HideNotificationSelectSearchFragment")
        // A new fragment is created only when none is found by tag; showing it adds it under that
        // same tag so later lookups find it.
        if (searchFragment == null) {
            searchFragment = HideNotificationAppSearchFragment()
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (show) {
            if (!searchFragment.isAdded) {
                // The fragment is added over android.R.id.content, so it covers the whole activity
                // layout, not only the pager.
                beginTransaction.add(
                    android.R.id.content,
                    searchFragment,
                    "HideNotificationSelectSearchFragment"
                )
            } else {
                beginTransaction.show(searchFragment)
            }
            // Posting any value here triggers the selectedCountLiveData observer and so a fresh
            // app load.
            mViewModel.selectedCountLiveData.postValue(128)
        } else {
            val isAdded = searchFragment.isAdded
            if (isAdded) {
                // Hiding instead of removing keeps the fragment and its state for the next
                // showSearch(true).
                beginTransaction.hide(searchFragment)
            }
        }
        // commit schedules the transaction on the main thread and does not apply it immediately.
        beginTransaction.commit()
    }

    private fun toggleAppHidden(item: AppInfo) {
        // An extendInt2 of 1 shows the "enable notify" tip with the unlocked icon; any other value
        // shows the "hide notification" tip with the locked icon.
        if (item.extendInt2 == 1) {
            ToastUtils.showWithIcons(
                DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.lock_ic_tips_unlocked_status),
                ResourceUtil.getStringRes(R.string.lock_add_contact_tip_enable_notify),
                DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.lock_icon_toast_margin)
            )
        } else {
            ToastUtils.showWithIcons(
                DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.lock_ic_tips_locked_status),
                ResourceUtil.getStringRes(R.string.lock_add_contact_tip_hide_notification),
                DrawableLoader.getDrawable(MainApplication.appContext, R.drawable.lock_icon_toast_margin)
            )
        }
        // The same background task as applyItemChange, with the same arguments, so taps and
        // view-model pushes update the selection in the same way.
        ThreadUtils.executeBackground(
            UpdateSelectionTask(
                2,
                mViewModel,
                item
            )
        )
        needsRefresh = true
    }

    // Static, as the LiveEventBus observers (app.wrappers.Forwarding*Observer) call them.
    companion object {
        @JvmStatic
        fun loadApps(activity: HideNotificationSelectActivity) {
            ThreadUtils.executeBackground(
                LoaderRunnable(
                    HideNotificationLoader(activity.mViewModel, 1),
                    1
                )
            )
        }

        @JvmStatic
        fun reloadApps(activity: HideNotificationSelectActivity) {
            ThreadUtils.executeBackground(
                LoaderRunnable(
                    HideNotificationLoader(activity.mViewModel, 1),
                    1
                )
            )
        }
    }
}
