/*
 * Shows browsing history in a RecyclerView and handles row actions and clearing. initCreate builds
 * the adapter, initData starts a DownloadRunnable on the pool with the view model, and initEvent
 * routes the view model's list loads to getBaseList and its deletion results to
 * getSelectedIndices. Those two handlers refresh the adapter and switch the empty view and clear
 * icon together. Row actions come in through onHistoryItemAction.
 */
package com.talvelor.browser.history

import app.analytics2.LockReporter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import anim.AnimRunnable
import app.download.activity.BaseDownloadViewModelActivity
import app.ui.callbacks.HistoryCallbacks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserActivityHistoryBinding
import com.talvelor.browser.history.adapter.HistoryRvAdapter
import com.talvelor.browser.history.vm.HistoryViewModel
import app.download6.DownloadUtils
import handlers.DeleteAllConfirmHandler
import app.callback.HistoryPickHandler
import model.HistoryItem
import historytask.HistoryDeleteTask
import listeners.DebounceClickListener
import app.util4.ResourceUtil
import app.download5.DownloadRunnable
import app.util6.ThreadUtils
import app.toast.ToastUtils

class HistoryActivity : BaseDownloadViewModelActivity<BrowserActivityHistoryBinding, HistoryViewModel>() {

    @JvmField var adapter: HistoryRvAdapter? = null
    /**
     * True when the activity is recreated from a saved state bundle.
     */
    var wasRestored = false
    var fromThirdParty = true

    companion object {
        const val initialCode = 0
    }

    override fun isStatusLightMode(): Boolean = false
    /**
     * True only when the launch intent passed from_third as false.
     */
    override fun needLockBySelf(): Boolean = !fromThirdParty

    override fun initCreate(extras: Bundle?) {
        wasRestored = extras != null
        // A null intent and a missing extra both give true.
        fromThirdParty = intent?.getBooleanExtra("from_third", true) ?: true
        mViewBinding.historyList.layoutManager = LinearLayoutManager(this)
        // The pick handler and the callbacks are each built around this activity.
        val historyAdapter = HistoryRvAdapter(this, HistoryPickHandler(this), HistoryCallbacks(this))
        adapter = historyAdapter
        mViewBinding.historyList.adapter = historyAdapter
        LockReporter.sendEvent("browser_history", "history_show")
    }

    override fun initData() {
        super.initData()
        ThreadUtils.executeOnPool(4, DownloadRunnable(1, mViewModel, this))
        val root = mViewBinding.rootView
        // post() defers AnimRunnable until the main-thread work already queued has run.
        root.post(AnimRunnable(this, 1))
    }

    /**
     * A non-empty list shows the clear icon and hides the empty view. The adapter is refreshed
     * with the list in either case.
     */
    private fun getBaseList(items: List<HistoryItem>) {
        if (items.isNotEmpty()) {
            mViewBinding.clearIcon.visibility = View.VISIBLE
            mViewBinding.emptyView.root.visibility = View.GONE
        } else {
            mViewBinding.emptyView.root.visibility = View.VISIBLE
        }
        adapter?.refreshAllData(items)
    }

    /**
     * A code from 0 up to but not including the list size deletes that row, and -1 clears every
     * row. Any other code leaves the list alone but still shows the toast. Example: with 3 rows,
     * code 2 is passed to deletedItem, and code 3 matches neither branch.
     */
    private fun getSelectedIndices(code: Int) {
        // With no adapter the size is 0, so only -1 can match.
        val currentSize = adapter?.baseList?.size ?: 0
        if (code in 0..<currentSize) {
            adapter?.deletedItem(code)
            LockReporter.sendEvent("browser_history", "history_single_delete_ok")
        } else if (code == -1) {
            adapter?.refreshAllData(emptyList<HistoryItem>())
            LockReporter.sendEvent("browser_history", "history_all_delete_ok")
        }
        ToastUtils.showRes(R.string.string_delete_complete)
        // The size is read after the change, so a list now at 0 rows hides the clear icon and
        // shows the empty view.
        val newCount = adapter?.baseList?.size ?: 0
        if (newCount == 0) {
            mViewBinding.clearIcon.visibility = View.INVISIBLE
            mViewBinding.emptyView.root.visibility = View.VISIBLE
        } else {
            mViewBinding.emptyView.root.visibility = View.GONE
        }
    }

    /** action: 0 delete, 1 copy url, 2 open in new tab, 3 open in background tab */
    fun onHistoryItemAction(item: HistoryItem, position: Int, action: Int) {
        // Actions outside 0 to 3 do nothing.
        when (action) {
            0 -> {
                val viewModel = mViewModel
                val activity = thisActivity()
                // The delete runs on the pool, and this branch does not change the adapter itself.
                ThreadUtils.executeOnPool(4, HistoryDeleteTask(activity, item, viewModel, position))
                LockReporter.sendEvent("browser_history", "history_single_delete")
            }
            1 -> {
                DownloadUtils.copyToClipboard(thisActivity(), item.url)
                ToastUtils.showRes(2131821277)
                LockReporter.sendEvent("browser_history", "history_copy")
            }
            2 -> {
                val intent = Intent()
                intent.putExtra("p_open_type", 34)
                intent.putExtra("p_open_url", item.url)
                // The URL and open type 34 are returned as the activity result. The analytics call
                // after finish() still runs, because finish() does not stop this method.
                setResult(Activity.RESULT_OK, intent)
                finish()
                LockReporter.sendEvent("browser_history", "history_newtab")
            }
            3 -> {
                // Unlike action 2, this posts the URL on the bus and leaves the screen open.
                LiveEventBus.get("browser_open_background", String::class.java).post(item.url)
                LockReporter.sendEvent("browser_history", "history_bgtab")
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.historyItems.observe(this) { getBaseList(it) }
        mViewModel.deletePosition.observe(this) { getSelectedIndices(it) }
    }

    /**
     * One instance serves both icons, and mFilterClick tells them apart by view id.
     */
    private val filterClickListener = FilterClickListener()

    override fun initListener() {
        super.initListener()
        mViewBinding.backIcon.setOnClickListener(filterClickListener)
        mViewBinding.clearIcon.setOnClickListener(filterClickListener)
    }

    private fun onDeleteAllHistory() {
        val ctx = thisActivity()
        // Both checks throw before anything is shown: this one for a context that is not an
        // Activity, the later one for a title that resolves empty.
        if (ctx !is Activity) throw IllegalArgumentException("Context must be Activity!")
        val dlg = AppCommonDialog.DialogConfig()
        dlg.title = ResourceUtil.getStringRes(R.string.string_del_all_history)
        dlg.negativeText = ResourceUtil.getStringRes(R.string.string_no)
        dlg.positiveText = ResourceUtil.getStringRes(R.string.string_yes)
        dlg.imageResId = R.drawable.assets_delete_ico
        dlg.lightTheme = false
        dlg.useOutlinedStyle = true
        dlg.listener = DeleteAllConfirmHandler(this)
        dlg.activity = ctx
        if (TextUtils.isEmpty(dlg.title)) throw IllegalArgumentException("Dialog title is empty!")
        AppCommonDialog(dlg.activity, dlg).show()
    }

    private inner class FilterClickListener : DebounceClickListener() {
        override fun mFilterClick(view: View?) {
            // A null view returns early, and ids other than the two icons are ignored.
            val v = view?.id ?: return
            when (v) {
                R.id.clear_icon -> {
                    onDeleteAllHistory()
                    LockReporter.sendEvent("browser_history", "history_all_delete")
                }
                R.id.back_icon -> finish()
            }
        }
    }

}
