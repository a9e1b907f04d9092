/*
 * A pager adapter with two kinds of page. Page 0 lists in-progress downloads through a
 * DownloadProgressRvAdapter, and any other position lists finished downloads through a
 * DownloadFinishedRvAdapter. bindItem stores each page's views by position and creates each inner
 * adapter once, then hands it the page's list. The selection, count and progress methods reach the
 * inner adapters only through those stored fields, so they have nothing to work on until the
 * matching page has been bound. Tasks whose paused flag is set count as selected, and each count
 * goes to the OnToggleStateListener.
 */
package com.talvelor.browser.download.adapter

import android.content.Intent
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics2.LockReporter
import app.common.NetworkChecker
import app.common.UserProfile
import events.DownloadEvent
import app.download5.DownloadClickListener
import app.download5.ProgressUpdater
import app.download5.ProgressUpdaterAlt
import app.util6.NetworkUtils
import app.recycler.GenericViewHolder
import app.download2.VideoTaskInfo

import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.bases.widge.shape.ShapeLinearLayout
import com.talvelor.browser.databinding.BrowserItemDownloadProgressBinding
import com.talvelor.browser.databinding.BrowserPageDownloadBinding
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.download.DownloadSettingActivity

/**
 * fromThird is used only as the from_third extra when the settings screen opens, and
 * toggleStateListener receives every selection count this adapter computes.
 */
class DownloadVpAdapter(
    activity: BrowserDownloadActivity,
    val fromThird: Boolean,
    val toggleStateListener: OnToggleStateListener
) : BaseViewBindRecycleAdapter<Any?, BrowserPageDownloadBinding>(activity) {
    /** The download screen's side: selection counts and moves to the private vault. */
    interface OnToggleStateListener {
        fun moveToPrivate(records: List<VideoTaskInfo>)

        /**
         * selectCount is the number of paused-flag tasks in the page, allCount is the page's list
         * size, and editMode is the inner adapter's mode after any toggle.
         */
        fun updateSelection(selectCount: Int, allCount: Int, editMode: Boolean)
    }

    /**
     * Keyed by page position and overwritten on every bind, so each entry points to the views from
     * that page's latest bind.
     */
    val groupViews = SparseArray<Group>()
    val recyclerViews = SparseArray<RecyclerView>()
    /**
     * Created on the first bind of page 0 and reused afterwards, so its edit mode and list survive
     * rebinds.
     */
    var progressAdapter: DownloadProgressRvAdapter? = null
    var finishedAdapter: DownloadFinishedRvAdapter? = null
    /**
     * This is the footer of page 0. It stays null until that page is bound, so setWifiTipVisible
     * has no effect before then.
     */
    var wifiTipView: ShapeLinearLayout? = null

    override fun bindItem(holder: GenericViewHolder<BrowserPageDownloadBinding>, list: Any?, position: Int) {
        // Every pager item must be a list of tasks, because a null or non-list item makes this
        // cast throw.
        list as List<*>
        val ui = holder.binding
        groupViews.put(position, ui.downloadGroup)
        recyclerViews.put(position, ui.downloadList)
        val recyclerView = ui.downloadList
        // The empty-state group is shown only when the page's list has no entries.
        if (list.isEmpty()) {
            ui.downloadGroup.visibility = View.VISIBLE
        } else {
            ui.downloadGroup.visibility = View.GONE
        }
        ui.listHeaderLayout.setOnClickListener {
            openDownloadSettings(this)
        }
        // Position 0 is the in-progress page, and every other position is treated as the finished
        // page.
        if (position == 0) {
            ui.listFooterLayout.setOnClickListener(DownloadClickListener(this))
            wifiTipView = ui.listFooterLayout
            if (progressAdapter == null) {
                progressAdapter = DownloadProgressRvAdapter(mContext, ProgressUpdater(
                    holder,
                    this,
                    position
                ))
            }
            // Show the Wi-Fi tip when offline, or when mobile data is not allowed and Wi-Fi is off
            if (!NetworkUtils.isInternetAvailable(mContext) || !UserProfile.load(mContext).useMobileData && !NetworkChecker.isWifiConnected(
                    mContext
                )
            ) {
                // bindItem only ever makes the tip visible and never hides it. A rebind after
                // connectivity returns therefore leaves it shown until setWifiTipVisible(false),
                // and the show event is sent again on each bind where the condition holds.
                wifiTipView?.visibility = View.VISIBLE
                LockReporter.sendEvent("download_progress", "progress_wifi_show")
            }
            // updateDownloadProgress casts this manager to LinearLayoutManager and gives up if the
            // cast fails, so the list must keep a linear layout.
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.setAdapter(progressAdapter)
            // The list is cast without a check. The adapter's contents are replaced by the page's
            // list on every bind.
            progressAdapter?.refreshAllData(list as List<VideoTaskInfo>)
        } else {
            if (finishedAdapter == null) {
                finishedAdapter = DownloadFinishedRvAdapter(mContext, ProgressUpdaterAlt(
                    holder,
                    this,
                    position
                ))
            }
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.setAdapter(finishedAdapter)
            finishedAdapter?.refreshAllData(list)
        }
    }

    /**
     * Despite its name, this flips the page adapter's edit or select mode and then recounts. The
     * !! throws if that page was never bound. For example, 3 tasks with 1 paused, toggled into
     * edit mode, report updateSelection(1, 3, true).
     */
    fun toggleSelectAll(position: Int) {
        if (position == 0) {
            progressAdapter?.editMode = !progressAdapter!!.editMode
            progressAdapter?.notifyDataSetChanged()
            val inEditMode = progressAdapter?.editMode == true
            var selectedCount = 0
            val items = progressAdapter?.baseList
            if (items?.isNotEmpty() == true) {
                // baseList must be an ArrayList here, or the cast throws.
                val tasks = items as ArrayList<VideoTaskInfo>
                for (task in tasks) {
                    if (task.paused) {
                        selectedCount++
                    }
                }
            }
            toggleStateListener.updateSelection(
                selectedCount,
                progressAdapter?.baseList?.size ?: 0,
                inEditMode
            )
        } else {
            // The finished page keeps its mode through setSelectMode and isSelectMode rather than
            // an editMode property.
            finishedAdapter?.setSelectMode(!finishedAdapter!!.isSelectMode)
            finishedAdapter?.notifyDataSetChanged()
            val selectionMode = finishedAdapter?.isSelectMode == true
            var selectedCount = 0
            val items = finishedAdapter?.baseList
            if (items?.isNotEmpty() == true) {
                val tasks = items as ArrayList<VideoTaskInfo>
                for (task in tasks) {
                    if (task.paused) {
                        selectedCount++
                    }
                }
            }
            toggleStateListener.updateSelection(
                selectedCount,
                finishedAdapter?.baseList?.size ?: 0,
                selectionMode
            )
        }
    }

    /**
     * Returns null when the finished page has not been bound yet. Otherwise it returns a new list
     * of the paused-flag tasks, which is empty when none are flagged.
     */
    fun getSelectedFinishedItems(): ArrayList<VideoTaskInfo>? {
        val items = finishedAdapter?.baseList as ArrayList<VideoTaskInfo>?
        return items?.filterTo(ArrayList()) { item -> item.paused }
    }

    /**
     * Same as the finished variant, applied to the in-progress page.
     */
    fun getSelectedProgressItems(): ArrayList<VideoTaskInfo>? {
        val items = progressAdapter?.baseList as ArrayList<VideoTaskInfo>?
        return items?.filterTo(ArrayList()) { item -> item.paused }
    }

    /**
     * Counts the same way as toggleSelectAll but leaves the mode unchanged. A page that was never
     * bound reports (0, 0, false).
     */
    fun refreshSelectionState(position: Int) {
        if (position == 0) {
            val inEditMode = progressAdapter?.editMode == true
            var selectedCount = 0
            val items = progressAdapter?.baseList
            if (progressAdapter != null && items?.isNotEmpty() == true) {
                val tasks = items as ArrayList<VideoTaskInfo>
                for (task in tasks) {
                    if (task.paused) {
                        selectedCount++
                    }
                }
            }
            toggleStateListener.updateSelection(
                selectedCount,
                progressAdapter?.baseList?.size ?: 0,
                inEditMode
            )
        } else {
            val selectionMode = finishedAdapter?.isSelectMode == true
            var selectedCount = 0
            val items = finishedAdapter?.baseList
            if (finishedAdapter != null && items?.isNotEmpty() == true) {
                val tasks = items as ArrayList<VideoTaskInfo>
                for (task in tasks) {
                    if (task.paused) {
                        selectedCount++
                    }
                }
            }
            toggleStateListener.updateSelection(
                selectedCount,
                finishedAdapter?.baseList?.size ?: 0,
                selectionMode
            )
        }
    }

    /**
     * The show event is sent on each call that leaves the tip visible, including repeated calls.
     */
    fun setWifiTipVisible(visible: Boolean) {
        wifiTipView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (wifiTipView?.visibility == View.VISIBLE) {
            LockReporter.sendEvent("download_progress", "progress_wifi_show")
        }
    }

    /**
     * Finds the first task whose file path equals the event's path and redraws only that row's
     * views, without notifying the adapter.
     */
    fun updateDownloadProgress(downloadEvent: DownloadEvent) {
        val items = progressAdapter?.baseList ?: return
        var index = 0
        for (item in items) {
            val taskIndex = index++
            val task = item as VideoTaskInfo
            if (task.getFilePath(mContext) == downloadEvent.filePath) {
                // Only page 0's cached RecyclerView is looked up, because progress rows exist only
                // there.
                val recyclerView = recyclerViews[0] ?: return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Rows that are off screen have no view holder and are skipped. When the list
                // shows nothing, both finders return NO_POSITION, and the range -1..-1 matches no
                // index.
                if (taskIndex in firstVisible..lastVisible) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(taskIndex) as? GenericViewHolder<*> ?: return
                    progressAdapter?.updateProgressView(
                        holder.binding as BrowserItemDownloadProgressBinding,
                        downloadEvent.status,
                        downloadEvent.currentSize,
                        downloadEvent.totalSize,
                        downloadEvent.speed,
                        task,
                        false
                    )
                }
                // Stops at the first match, so later tasks that share the same path are never
                // updated.
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun openDownloadSettings(adapter: DownloadVpAdapter) {
            val mContext = adapter.mContext
            if (NetworkUtils.isInternetAvailable(mContext)) {
                val settingsIntent = Intent(mContext, DownloadSettingActivity::class.java)
                settingsIntent.putExtra("from_third", adapter.fromThird)
                mContext.startActivity(settingsIntent)
            } else {
                try {
                    val intent = Intent("android.settings.WIFI_SETTINGS")
                    // The flag is set only on this intent, so the system screen can start even
                    // from a non-activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            LockReporter.sendEvent("download_progress", "progress_wifi_click")
        }
    }
}
