/*
 * Holds one vertical app list per page, keyed by page index in three SparseArrays: the page's app
 * list, its HideAppAdapter and its RecyclerView. bindPageList creates or refreshes a page's list
 * and adapter, bindItem attaches that adapter to the page's RecyclerView, and moveApp shifts an
 * app from one page's list to another's. bindItem attaches an adapter only the first time a
 * position is bound, so bindPageList for that index needs to run before the page is first bound.
 */
package com.talvelor.applock.hideapp.main.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockHideAppViewpagerBinding
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView
import java.util.Collections
import app.db.entity.AppInfo
import app.recycler.GenericViewHolder
import app.lock2.AppNameComparator

class HideAppViewPager2Adapter(context: HideAppMainActivity?, private val activity: HideAppMainActivity) :
    BaseViewBindRecycleAdapter<Int, LockHideAppViewpagerBinding>(context) {
    /**
     * moveApp needs an entry for its target page here; a missing one throws at the non-null
     * assertion.
     */
    val appListsByPage: SparseArray<ArrayList<AppInfo>?> = SparseArray<ArrayList<AppInfo>?>()
    private val adapters: SparseArray<HideAppAdapter?> = SparseArray<HideAppAdapter?>()
    private val recyclerViews: SparseArray<RecyclerView?> = SparseArray<RecyclerView?>()
    override fun bindItem(
        holder: GenericViewHolder<LockHideAppViewpagerBinding>,
        item: Int?,
        position: Int
    ) {
        // Setup happens once per position; later binds of that position, even with another holder,
        // change nothing.
        if (recyclerViews.get(position) == null) {
            val rv: NoAnimatorRecyclerView? = holder?.binding?.recyclerView
            recyclerViews.put(position, rv)
            if (rv != null) {
                val manager: LinearLayoutManager = LinearLayoutManager(mContext)
                manager.setOrientation(RecyclerView.VERTICAL)
                rv.setLayoutManager(manager)
                rv.setAdapter(adapters.get(position))
            }
        }
    }

    /**
     * The parameter shadows the field: the list is read from the argument, a missing one is added
     * to the argument, and the result is always stored in the field. E.g. page 1 absent gives a
     * new empty list in both arrays and listIsEmpty true.
     */
    fun bindPageList(appListsByPage: SparseArray<ArrayList<AppInfo>?>, pageIndex: Int) {
        var emptyDataList: ArrayList<AppInfo>? = appListsByPage.get(pageIndex)
        var listIsEmpty: Boolean = false
        if (emptyDataList == null) {
            emptyDataList = ArrayList<AppInfo>()
            appListsByPage.put(pageIndex, emptyDataList)
            listIsEmpty = true
        }
        var adapter: HideAppAdapter? = adapters.get(pageIndex)
        val ctx: Context = mContext
        if (adapter == null) {
            adapter = HideAppAdapter(ctx, activity)
            adapters.put(pageIndex, adapter)
        }
        // a freshly created page list gets no empty view
        if (listIsEmpty) {
            adapter.setEmptyView(null)
        } else {
            // Any list that already existed, even with no items, gets the search empty view.
            val view: View = LayoutInflater.from(ctx).inflate(R.layout.lock_rv_global_empty_search, null)
            adapter.setEmptyView(view)
        }
        adapter.refreshAllData(emptyDataList)
        this.appListsByPage.put(pageIndex, emptyDataList)
    }

    /**
     * E.g. moving an app from page 0 to 1 removes it from page 0's list, adds it to page 1's list
     * if absent and re-sorts by name, refreshes page 1's adapter with its whole list and removes
     * the single item from page 0's adapter.
     */
    fun moveApp(app: AppInfo, fromPage: Int, toPage: Int) {
        val fromList: ArrayList<AppInfo>? = appListsByPage.get(fromPage)
        if (fromList != null && !fromList.isEmpty() && fromList.contains(app)) {
            fromList.remove(app)
        }
        val toList: ArrayList<AppInfo> = appListsByPage.get(toPage)!!
        if (!toList.contains(app)) {
            toList.add(app)
            // Sorting happens only when the app was newly added, so a duplicate move leaves the
            // order as it was.
            Collections.sort(toList, AppNameComparator())
        }
        val toAdapter: HideAppAdapter? = adapters.get(toPage)
        toAdapter?.refreshAllData(toList)
        val fromAdapter: HideAppAdapter? = adapters.get(fromPage)
        fromAdapter?.deletedItem(app)
    }
}
