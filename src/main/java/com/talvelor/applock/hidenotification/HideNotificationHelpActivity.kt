/*
 * Shows an accordion-style help list for hiding notifications, built from string resources into
 * RecordInfo rows that HideAppHelpRvAdapter renders. initCreate fills the list once, with the
 * first row expanded, and adds one extra row only on Samsung devices running Android 11 or later.
 * onItemClick then toggles the tapped row, collapses every other expanded row and scrolls an
 * opened row into view. The dialog field links two hooks: while it is showing, needLockBySelf
 * turns off self-locking and onResume forwards to the permission provider. Feedback buttons and a
 * LiveEventBus observer are wired in initListener and initEvent.
 */
package com.talvelor.applock.hidenotification

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.FeedbackAction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockHideNotificationHelpActivityBinding
import com.talvelor.applock.hideapp.help.adapter.HideAppHelpRvAdapter
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.router.provider.PermissionSettingProvider
import com.talvelor.bases.router.provider.SettingProvider
import android.app.Dialog
import app.ui.feedback.FeedbackClickListener
import feedback.MorePermissionSuccessObserver
import app.ui.feedback.SpacingItemDecoration
import app.ui.listener.HelpClickHandler
import listeners.OnItemClickListener
import router.provider.ServiceLocator
import model.RecordInfo
import app.permission3.PermissionGuide
import app.m3u8.AppRouter

class HideNotificationHelpActivity : BaseActivity<LockHideNotificationHelpActivityBinding>(),
    OnItemClickListener<Any?> {
    /**
     * initCreate fills this adapter once, and onItemClick changes the selected flag of its rows
     * and asks it to redraw only those rows.
     */
    private var adapter: HideAppHelpRvAdapter? = null
    private var settingProvider: SettingProvider? = null
    /**
     * Uptime in milliseconds of the last accepted click; dropped clicks do not update it, so rapid
     * taps do not extend the blocking window.
     */
    var lastClickTime = 0L
    var linkText: String? = null
    var dialog: Dialog? = null
    var permissionSettingProvider: PermissionSettingProvider? = null
    var lockProvider: LockProvider? = null
    override fun initCreate(savedInstanceState: Bundle?) {
        settingProvider = AppRouter.settingProvider
        adapter = HideAppHelpRvAdapter(this, this)
        // The adapter is attached while it is still empty; refreshAllData at the end of the let
        // block supplies all rows in one call.
        mViewBinding.recyclerView.setAdapter(adapter)
        mViewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.recyclerView.addItemDecoration(SpacingItemDecoration())
        adapter?.let { adapter ->
            val list: MutableList<RecordInfo?> = ArrayList()
            val placeName = resources.getString(R.string.place_hide_app)
            // webContent embeds the place name; the lazy (.*?) group stops at the first closing
            // tag, so for "Tap <u>Settings</u> then <u>Done</u>" linkText is "Settings", and it
            // stays null when there is no <u> pair.
            val webContent = resources.getString(R.string.lock_hide_app_help_web_content, placeName)
            // Text wrapped in <u>...</u> inside the help content
            linkText = Regex("<u>(.*?)</u>", RegexOption.IGNORE_CASE).find(webContent)?.groupValues?.get(1)
            list.add(
                createItem(
                    resources.getString(R.string.lock_hide_app_help_web_title),
                    webContent
                ).apply {
                    version = 8
                    // Only this first row starts expanded, so the list opens with its content
                    // visible.
                    selected = true
                })
            list.add(
                createItem(
                    resources.getString(R.string.lock_hide_app_help_dcp, resources.getString(
                        R.string.place_hide_app)),
                    resources.getString(R.string.lock_hide_app_help_dcp_content,
                        resources.getString(R.string.place_hide_app))
                ).apply {
                    version = 2
                })
            list.add(
                createItem(
                    resources.getString(R.string.lock_hide_contact_help_swipe_right_inside_record),
                    resources.getString(
                        R.string.lock_hide_contact_help_swipe_right_inside_record_content
                    )
                ).apply {
                    version = 2
                })
            list.add(
                createItem(
                    resources.getString(R.string.lock_hide_app_help_rename_friend),
                    resources.getString(R.string.lock_hide_app_help_rename_friend_content)
                ).apply {
                    version = 2
                })
            val pm = PermissionGuide.getInstance()
                .brand
            // TextUtils.equals is an exact, case-sensitive match, so a brand reported as "Samsung"
            // does not get this row; VERSION_CODES.R is Android 11.
            if (TextUtils.equals(
                    "samsung",
                    pm
                ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ) {
                list.add(
                    createItem(
                        resources.getString(R.string.lock_hide_app_help_android_11),
                        resources.getString(R.string.lock_hide_app_help_android_11_content) + "\n\n" + resources.getString(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                R.string.safebox_help_step_one_tiramisu
                            } else {
                                R.string.safebox_help_step_one_android_12
                            }
                        ) + "\n\n" + resources.getString(R.string.safebox_help_step_two)
                    ).apply {
                        version = 7
                    })
            }
            // Replaces the adapter's rows with the four or five items built above.
            adapter.refreshAllData(list)
        }
        if (adapter != null) {
            adapter?.linkListener = HelpClickHandler(this)
        }
        // Both services are looked up once per creation; onResume checks permissionSettingProvider
        // for null before using it.
        permissionSettingProvider = ServiceLocator.findPermissionService() as PermissionSettingProvider?
        lockProvider = ServiceLocator.findService(LockProvider::class.java)
    }

    override fun initEvent() {
        super.initEvent()
        LiveEventBus.get<Any>("more_permission_success")
            .observe(this, MorePermissionSuccessObserver(this))
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.shapeTextView.setOnClickListener(FeedbackAction(this, 2))
        mViewBinding.imageView.setOnClickListener(FeedbackClickListener(this, 0))
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    /**
     * The activity does not lock itself while the dialog is on screen, so the dialog is not
     * interrupted by the lock screen.
     */
    override fun needLockBySelf(): Boolean {
        var needLock = true
        if (dialog != null && dialog!!.isShowing) {
            needLock = false
        }
        return needLock
    }

    override fun onItemClick(view: View?, o: Any?, i: Int) {
        val item = o as RecordInfo
        if (i < 0) {
            return
        }
        // 0.5秒内只允许一次点击事件
        val timeInterval: Long = SystemClock.uptimeMillis() - lastClickTime
        // Example: if a click is accepted at 1000 ms, a tap at 1300 ms is dropped (300 < 500), and
        // a tap at 1600 ms passes because the dropped tap did not reset lastClickTime.
        if (timeInterval < 500L) {
            return
        }

        lastClickTime = SystemClock.uptimeMillis()

        // 获取item对应的选中ture-展开或者false-收起效果
        val checked = item.selected
        // The tapped row is flipped first and every other selected row is then cleared, so after
        // any accepted click at most one row is expanded.
        item.selected = !checked
        adapter?.notifyItemChanged(i)

        adapter?.let {
            for (index in 0 until it.baseList.size) {
                // The tapped row is skipped because its new state was already set above.
                if (index != i) {
                    val recordInfo = it.baseList[index] as RecordInfo
                    if (recordInfo.selected) {
                        recordInfo.selected = false
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        // The scroll happens only when a row opens, and it is posted so that it runs on a later
        // main-thread pass instead of inside the click handling.
        if (!checked) {
            // 滚动到当前位置
            mViewBinding.recyclerView.post {
                scrollIntoViewIfNeeded(
                    this@HideNotificationHelpActivity,
                    i
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // lockManagerOnResume is called only while the dialog is showing, which matches
        // needLockBySelf.
        if (permissionSettingProvider != null) {
            if (dialog != null && dialog!!.isShowing) {
                permissionSettingProvider!!.lockManagerOnResume(thisActivity())
            }
        }

        settingProvider?.displayFeedbackSuccessDialog(this, false)
    }

    companion object {
        /**
         * The content body goes into path; every row starts collapsed unless the caller changes
         * selected afterwards.
         */
        private fun createItem(title: String, content: String): RecordInfo {
            val item = RecordInfo()
            // count and position hold the help icon's drawable ids: collapsed, expanded.
            item.count = R.drawable.lock_jf_select
            item.position = R.drawable.lock_jf_select_no
            item.selected = false
            item.title = title
            item.path = content
            return item
        }

        private fun scrollIntoViewIfNeeded(
            activity: HideNotificationHelpActivity,
            i: Int
        ) {
            val recyclerView: RecyclerView = activity.mViewBinding.recyclerView
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager == null) {
                return
            }
            val view = layoutManager.findViewByPosition(
                i
            )
            // Because completelyVisible is true, isViewPartiallyVisible returns true only when the
            // whole row is on screen, so a clipped row, or one with no view at this position
            // (null), leads to scrollToPosition.
            if (view == null || !layoutManager.isViewPartiallyVisible(
                    view,
                    true,
                    true
                )
            ) {
                layoutManager.scrollToPosition(i)
            }
        }
    }
}
