/*
 * Shows the hide-app help screen as a fixed list of eight RecordInfo tips, where selecting one tip
 * clears every other. Its item clicks are debounced to 500 ms, and a newly selected tip is
 * scrolled into view after the list has rebound. fromThirdParty is read from the launching intent
 * and steers several things. It decides whether the screen locks itself and whether
 * ServiceRegistry is started on creation. It also decides where goToNextPage goes.
 */
package com.talvelor.applock.hideapp.help

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.m3u8.AppRouter
import app.ui.listener.HideNotificationClickHandler
import app.observer.ObserverClickListener
import app.util.ProtoFactory
import ads2.AdManager
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockHideAppHelpActivityBinding
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity
import com.talvelor.applock.hideapp.help.adapter.HideAppHelpRvAdapter
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.router.provider.SettingProvider
import decoration.DecorationClickListener
import decoration.LaunchTask
import decoration.SpacingDecoration
import app.service.ServiceRegistry
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import app.analytics2.LockReporter
import model.RecordInfo

class HideAppHelpActivity :
    BaseActivity<LockHideAppHelpActivityBinding>(),
    OnItemClickListener<Any?> {

    companion object {
        /**
         * Scrolls only when the row at position is not laid out or not completely visible. A fully
         * visible row leaves the list where it is, which is why the if branch is empty.
         */
        @JvmStatic
        fun scrollIfNotVisible(
            activity: HideAppHelpActivity,
            position: Int
        ) {
            val layoutManager: RecyclerView.LayoutManager? =
                activity.mViewBinding.recyclerView.getLayoutManager()
            if (layoutManager == null) {
                return
            }
            val itemView = layoutManager.findViewByPosition(position)
            if (itemView != null && layoutManager.isViewPartiallyVisible(
                    itemView,
                    true,
                    true
                )
            ) {
            } else {
                layoutManager.scrollToPosition(position)
            }
        }

        @JvmStatic
        fun createGuideItem(path: String, title: String): RecordInfo {
            val recordInfo = RecordInfo()
            recordInfo.count = R.drawable.lock_jf_select
            recordInfo.position = R.drawable.lock_jf_select_no
            recordInfo.selected = false
            recordInfo.path = path
            recordInfo.title = title
            return recordInfo
        }
    }


    var adapter: HideAppHelpRvAdapter? = null
    /**
     * Defaults to true and stays true when the intent lacks the from_third extra.
     */
    var fromThirdParty = true
    var settingProvider: SettingProvider? = null
    /**
     * Uptime of the last accepted item click, used to drop clicks less than 500 ms apart.
     */
    var lastClickTime: Long = 0

    override fun initCreate(savedInstanceState: Bundle?) {
        fromThirdParty = intent?.getBooleanExtra("from_third", true) ?: true
        settingProvider = AppRouter.settingProvider
        // The activity passes itself as the item click listener, so row taps arrive in
        // onItemClick.
        adapter = HideAppHelpRvAdapter(this, this).apply {
            mViewBinding.recyclerView.adapter = this
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this@HideAppHelpActivity)
            mViewBinding.recyclerView.addItemDecoration(SpacingDecoration())
            refreshAllData(ArrayList<RecordInfo>().apply {
                // The message-app name is formatted into several tips, so it is looked up once
                // here.
                val people = resources.getString(R.string.lock_message_app)
                var item1 = createGuideItem(
                    resources.getString(
                        R.string.lock_hide_app_guide_tips_setup,
                        people
                    ),
                    resources.getString(
                        R.string.lock_hide_app_guide_tips_setup_content,
                        resources.getString(R.string.lock_dialog_app),
                        people
                    )
                ).apply {
                    this.version = 6
                    // The setup tip is the only one created selected, keeping the one-selected
                    // rule from the start.
                    this.selected = true
                }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_tips_1),
                    resources.getString(R.string.lock_hide_app_guide_tips_1_content)
                ).apply { this.version = 0 }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_tips_edit_name),
                    resources.getString(R.string.lock_hide_app_guide_tips_edit_name_content,
                        resources.getString(R.string.lock_dial_app)
                    )
                ).apply { this.version = 2 }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_recover_tips),
                    resources.getString(R.string.lock_hide_app_guide_recover_tips_content, people, people)
                ).apply { this.version = 3 }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_tips_4),
                    resources.getString(R.string.lock_hide_app_guide_tips_4_content, people)
                ).apply { this.version = 0 }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_tips_3),
                    resources.getString(
                        R.string.lock_hide_app_guide_tips_3_content,
                        resources.getString(R.string.lock_dialog_app)
                    )
                ).apply { this.version = 4 }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_tips_2),
                    resources.getString(R.string.lock_hide_app_guide_tips_2_content)
                ).apply { this.version = 0 }
                add(item1)

                item1 = createGuideItem(
                    resources.getString(R.string.lock_hide_app_guide_final_tips),
                    resources.getString(R.string.lock_hide_app_guide_final_tips_content)
                ).apply { this.version = 0 }
                add(item1)
            })
            linkListener = HideNotificationClickHandler(this@HideAppHelpActivity)
        }
        // Services are initialized here only when the launch came from outside and AdManager
        // reports not yet initialized.
        if (fromThirdParty && !AdManager.initialized) {
            ServiceRegistry.initialize(this@HideAppHelpActivity, LaunchTask())
        }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.shapeTextView.setOnClickListener(ObserverClickListener(this@HideAppHelpActivity, 1))
        mViewBinding.imageView.setOnClickListener(DecorationClickListener(this@HideAppHelpActivity, 0))
        // The debounced click logs the FAQ click event and then opens the AldaZaDialog.
        mViewBinding.layout.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                LockReporter.sendEvent("hide_apps", "hide_faq_click2")
                val dialog = AldaZaDialog(this@HideAppHelpActivity)
                dialog.show()
            }
        })
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun needLockBySelf(): Boolean {
        // The screen takes care of its own lock only when it was not opened from outside.
        return !fromThirdParty
    }

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        val contentBean = item as RecordInfo
        // Negative positions and clicks within 500 ms of the last accepted one are ignored
        // entirely.
        if (position >= 0 && SystemClock.uptimeMillis() - lastClickTime >= 500L) {
            lastClickTime = SystemClock.uptimeMillis()
            contentBean.selected = !contentBean.selected ?: false
            adapter?.notifyItemChanged(position)
            if (adapter != null) {
                // Every other selected tip is cleared and rebound, so at most one tip stays
                // selected.
                for (i in 0 until adapter!!.baseList.size) {
                    if (i != position) {
                        val otherContentBean =
                            adapter!!.baseList[i] as RecordInfo
                        if (otherContentBean.selected == true) {
                            otherContentBean.selected = false
                            adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
            if (contentBean.selected == true) {
                // The scroll is posted so it runs after the list has applied the notifyItemChanged
                // updates.
                mViewBinding.recyclerView.post { scrollIfNotVisible(this, position) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the feedback dialog call repeats each time the screen returns
        // to the front.
        if (settingProvider != null) {
            settingProvider!!.displayFeedbackSuccessDialog(this@HideAppHelpActivity, false)
        }
    }

    fun goToNextPage() {
        // An outside launch unlocks with code 8 and finishes this screen. Otherwise the next
        // screen is stacked on top without finishing. It is HideAppMainActivity when the
        // has_selected_hide_app lookup returns true and SelectAppHideActivity in every other case,
        // including a null store.
        if (fromThirdParty) {
            AppRouter.openUnlockSelf(8, this@HideAppHelpActivity)
            finish()
        } else {
            startActivity(
                Intent(
                    this@HideAppHelpActivity,
                    if ((ProtoFactory.store?.a("has_selected_hide_app", false)) == true)
                        HideAppMainActivity::class.java
                    else
                        SelectAppHideActivity::class.java
                )
            )
        }
    }
}
