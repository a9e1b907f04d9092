package com.talvelor.applock.customlock

import app.analytics2.LockReporter
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import app.db.entity.LayoutConfig
import app.lock.listeners.HapticUtils as DimenUtils
import app.applock.unlock.DbSwitchTask
import app.applock.unlock.UnlockTimeRescheduler
import app.util.ProtoFactory
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeMainRvAdapter
import com.talvelor.applock.customlock.dialog.CustomUnlockTimeSuccessDialog
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeMainBinding
import com.talvelor.bases.component.activitys.ViewModelActivity
import listeners.DebounceClickListener

class CustomUnlockTimeMainActivity :
    ViewModelActivity<LockActivityCustomUnlockTimeMainBinding, CustomUnLockTimeViewModel>() {

    private var mAdapter: CustomUnlockTimeMainRvAdapter? = null
    /**
     * Falls back to enabled when the store is unavailable, matching the adapter's default in
     * initRv.
     */
    private var isEnable = ProtoFactory.store?.a("is_enable_custom_unlock_time", true) ?: true
    private var needWait = false

    override fun initCreate(savedInstanceState: Bundle?) {
        NavBarUtils.fitStatusBar(mViewBinding.imageViewTwo)

        initRv()
        if (ProtoFactory.store?.a("has_show_custom_lock_dialog", false) != true) {
            ProtoFactory.store?.m("has_show_custom_lock_dialog", true)
        }
    }

    override fun initData() {
        super.initData()
        showLoadingDialog()
        mViewModel.loadRecords(this)
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.timeListLiveData.observe(this) {
            hiddenLoadingDialog()
            mAdapter?.refreshAllData(it)

            if (it.isNullOrEmpty()) {
                mViewBinding.linearLayout.visibility = View.VISIBLE
                mViewBinding.cardView.visibility = View.GONE
                mViewBinding.radiusLinearLayout.visibility = View.GONE
                mViewBinding.imageViewOne.visibility = View.GONE

                if (ProtoFactory.store?.a("has_set_custom_unlock_time", false) != true) {
                    // The first-use event is reported only once
                    if (ProtoFactory.store?.a("ga_key_first_cstunlockfirst_cstunlock_home_show", false) != true) {
                        LockReporter.sendEvent("first_cstunlock", "first_cstunlock_home_show")
                        ProtoFactory.store?.m("ga_key_first_cstunlockfirst_cstunlock_home_show", true)
                    }

                }
            } else {
                mViewBinding.linearLayout.visibility = View.GONE
                mViewBinding.cardView.visibility = View.VISIBLE
                mViewBinding.radiusLinearLayout.visibility = View.VISIBLE
                mViewBinding.imageViewOne.visibility = View.VISIBLE

                // Having records routes later empty-state adds to the editor instead of the
                // suggestion screen.
                if (ProtoFactory.store?.a("has_set_custom_unlock_time", false) != true) {
                    ProtoFactory.store?.m("has_set_custom_unlock_time", true)
                }
            }
        }

        mViewModel.durationLiveData.observe(this) {
            // Emissions can arrive after the screen starts finishing; acting on them would touch a
            // dead activity.
            if (isFinishing || isDestroyed) {
                return@observe
            }
            // A zero id means the item at the given position was switched on
            if (it.first.toLong() == 0L) {
                // A zero first value refers to a row by position, so the list must exist and the
                // index must be in range.
                val list = mAdapter?.baseList ?: return@observe
                // Rejects stale or negative positions, which would otherwise throw on the list
                // lookup.
                if (it.second.toInt() >= 0 && it.second.toInt() < list.size) {
                    val bean = list[it.second.toInt()] as LayoutConfig
                    mAdapter?.notifyItemChanged(it.second.toInt())

                    // Reads the item's state after the toggle has been applied, so the event
                    // matches the new state.
                    if (bean.enabled) {
                        LockReporter.sendEvent("cst_unlock", "cstunlock_home_item_on")
                    } else {
                        LockReporter.sendEvent("cst_unlock", "cstunlock_home_item_off")
                    }
                }
            } else {
                // A non-zero first value is a record id, which opens the editor with the check
                // flag set.
                val id = it.first.toLong()
                startActivity(Intent(this, CustomUnlockTimeEditActivity::class.java).apply {
                    putExtra("extra_custom_unlock_time_id", id)
                    putExtra("extra_is_check", true)
                })
            }
            // Clears the wait from the pending reschedule in both branches, unblocking adds and
            // row toggles.
            needWait = false
        }
        LiveEventBus.get<Boolean>("refresh_custom_unlock_time_main")
            .observe(this) {
                // Another screen can ask for a reload through this bus key.
                mViewModel.loadRecords(this)
            }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageViewTwo.setOnClickListener(clickListener)
        mViewBinding.imageViewOne.setOnClickListener(clickListener)
        mViewBinding.shapeLinearLayout.setOnClickListener(clickListener)
        mViewBinding.radiusLinearLayout.setOnClickListener(clickListener)
    }

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    private val clickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View?) {
            when (v?.id) {
                R.id.back_button -> finish()
                R.id.add_tab_button -> {
                    // Adding is refused while a reschedule is still waiting for its
                    // durationLiveData result.
                    if (needWait) {
                        return
                    }
                    LockReporter.sendEvent("cst_unlock", "cstunlock_home_add")
                    startActivity(Intent(this@CustomUnlockTimeMainActivity, CustomUnlockTimeEditActivity::class.java))
                }

                R.id.tvAdd -> {
                    LockReporter.sendEvent("cst_unlock", "cstunlock_home_add")
                    // The first setup goes through the suggestion screen; later adds open the
                    // editor directly.
                    if (ProtoFactory.store?.a("has_set_custom_unlock_time", false) == true) {
                        startActivity(
                            Intent(
                                this@CustomUnlockTimeMainActivity,
                                CustomUnlockTimeEditActivity::class.java
                            )
                        )
                    } else {
                        // The first-use event is reported only once
                        val value = ProtoFactory.store?.a("ga_key_first_cstunlockfirst_cstunlock_home_setup", false)
                        if (value != true) {
                            LockReporter.sendEvent("first_cstunlock", "first_cstunlock_home_setup")

                            ProtoFactory.store?.m("ga_key_first_cstunlockfirst_cstunlock_home_setup", true)
                        }

                        startActivity(
                            Intent(
                                this@CustomUnlockTimeMainActivity,
                                CustomUnlockTimeSuggestActivity::class.java
                            )
                        )
                    }
                }

                R.id.ivEnable -> {
                    // Flips the global switch, persists it, and rebinds every row because the
                    // adapter uses this flag for all items.
                    isEnable = !isEnable
                    mViewBinding.switchView.isChecked = isEnable
                    ProtoFactory.store?.m("is_enable_custom_unlock_time", isEnable)
                    mAdapter?.enabled = isEnable
                    mAdapter?.notifyDataSetChanged()

                    if (isEnable) {
                        LockReporter.sendEvent("cst_unlock", "cstunlock_home_all_on")
                    } else {
                        LockReporter.sendEvent("cst_unlock", "cstunlock_home_all_off")
                    }
                }
            }
        }
    }
    private fun initRv() {
        mViewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.recyclerView.addItemDecoration(ItemSpaceDecoration())

        mAdapter = CustomUnlockTimeMainRvAdapter(
            this,
            ProtoFactory.store?.a("is_enable_custom_unlock_time", true) ?: true,
            { _, bean, _ ->
                if (isEnable && !needWait) {
                    LockReporter.sendEvent("cst_unlock", "cstunlock_home_item")
                    // The record's startTime is sent as the id extra.
                    val id = bean.startTime
                    Intent(this@CustomUnlockTimeMainActivity, CustomUnlockTimeEditActivity::class.java).apply {
                        putExtra("extra_custom_unlock_time_id", id)
                        putExtra("extra_is_check", false)
                    }.let {
                        startActivity(it)
                    }
                }
            },
            { p, bean ->
                if (!needWait) {
                    // An unused item that is off has to be rescheduled before it can be switched on
                    if (bean.count == 0 && !bean.enabled) {
                        // needWait stays true until durationLiveData next emits, blocking other
                        // toggles and adds meanwhile.
                        needWait = true
                        ThreadUtils.executeBackground(UnlockTimeRescheduler(bean, mViewModel, this@CustomUnlockTimeMainActivity, p))
                    } else {
                        // Flips the state in memory and redraws the row at once; the database
                        // write runs on a background thread.
                        bean.enabled = !bean.enabled
                        ThreadUtils.executeBackground(DbSwitchTask(0, this@CustomUnlockTimeMainActivity, bean))
                        mAdapter?.notifyItemChanged(p)
                        if (bean.enabled) {
                            LockReporter.sendEvent("cst_unlock", "cstunlock_home_item_on")
                        } else {
                            LockReporter.sendEvent("cst_unlock", "cstunlock_home_item_off")
                        }
                    }
                }
            }
        )
        // Keeps the switch, the adapter and isEnable in step before the adapter is attached.
        mViewBinding.switchView.isChecked = isEnable
        mAdapter?.enabled = isEnable
        mViewBinding.recyclerView.setAdapter(mAdapter)
    }

    private class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets the same padding: 18f on the left and right, 6f on the top and
            // bottom.
            outRect.set(
                DimenUtils.scaledDimension(2131100183, 18f, 0.5f).toInt(),
                DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt(),
                DimenUtils.scaledDimension(2131100183, 18f, 0.5f).toInt(),
                DimenUtils.scaledDimension(2131100183, 6f, 0.5f).toInt()
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing intent or extra counts as not a new user.
        val isNewUser = intent?.getBooleanExtra("extra_is_new_user", false) ?: false
        if (isNewUser) {
            CustomUnlockTimeSuccessDialog(this).show()

            val value = ProtoFactory.store?.a("ga_key_first_cstunlockfirst_cstunlock_success", false) == true
            if (!value) {
                LockReporter.sendEvent("first_cstunlock", "first_cstunlock_success")
                ProtoFactory.store?.m("ga_key_first_cstunlockfirst_cstunlock_success", true)
            }
            // Reloads so the record just created appears behind the success dialog.
            mViewModel.loadRecords(this)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads on resume only while the view model still reports loading and the screen is
        // not going away.
        if (mViewModel.isLoading && !(isFinishing || isDestroyed)) {
            mViewModel.loadRecords(this)
        }

        // Unlike the first-use events, this one is sent on every resume.
        LockReporter.sendEvent("cst_unlock", "cstunlock_home_show")
    }
}
