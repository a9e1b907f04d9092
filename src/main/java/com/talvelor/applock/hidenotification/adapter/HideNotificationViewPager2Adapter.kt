/*
 * Backs a pager in which each page holds a RecyclerView that shows one app list through its own
 * HideNotificationAppAdapter. setListData creates that adapter for a page index on first use and
 * fills it, showing an empty view when the list is null or empty. bindItem wires a page's
 * RecyclerView only once. This means setListData must run for an index before that page is first
 * bound, so that a real adapter gets attached.
 */
package com.talvelor.applock.hidenotification.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockHideAppViewpagerBinding
import com.talvelor.applock.hidenotification.HideNotificationSelectActivity
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import app.db.entity.AppInfo
import app.recycler.GenericViewHolder

class HideNotificationViewPager2Adapter(
  context: HideNotificationSelectActivity,
  private val activity: HideNotificationSelectActivity
) : BaseViewBindRecycleAdapter<Int, LockHideAppViewpagerBinding>(context) {

  /**
   * Keyed by page index. The select activity serves as the click listener for every adapter
   * created here.
   */
  private val appAdapters = SparseArray<HideNotificationAppAdapter>()

  private val recyclerViews = SparseArray<RecyclerView?>()

  override fun bindItem(holder: GenericViewHolder<LockHideAppViewpagerBinding>, entity: Int?, position: Int) {
    // A cached RecyclerView means the page is already set up. The entry stays null only when the
    // binding was null, so such a page is retried on its next bind.
    if (recyclerViews.get(position) == null) {
      val binding = holder?.binding as LockHideAppViewpagerBinding?
      val recyclerView = binding?.recyclerView
      recyclerViews.put(position, recyclerView)

      recyclerView?.run {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        layoutManager = linearLayoutManager
        adapter = appAdapters.get(position)
      }
    }
  }

  fun setListData(index: Int, list: MutableList<AppInfo>?) {
    val items = list ?: ArrayList()
    var adapter = appAdapters.get(index)
    val listener = activity

    if (adapter == null) {
      adapter = HideNotificationAppAdapter(mContext, listener)
      appAdapters.put(index, adapter)
    }

    val removedAdapter = adapter
    if (items.isNotEmpty()) {
      removedAdapter.setEmptyView(null)
    } else {
      removedAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.lock_empty_view, null))
    }
    removedAdapter.refreshAllData(items)
  }
}
