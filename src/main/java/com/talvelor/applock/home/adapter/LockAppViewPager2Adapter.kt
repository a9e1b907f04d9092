/*
 * Backs a ViewPager2 where each page holds a vertical list of lockable apps, a side guide list of
 * index keywords and an underlined protection text. Per-page state lives in SparseArrays keyed by
 * page position and is filled lazily. refreshLockApps creates the app adapters, bindItem wires the
 * recyclers and guide adapters on a page's first bind, and the keyword setters store maps that
 * either refresh an existing guide adapter or wait for the next bind. Every bound protection text
 * is kept in a set, so edit-mode and visibility changes reach all pages at once. setEditMode
 * pushes the hide-locked flag into the first two app adapters.
 */
package com.talvelor.applock.home.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.AdminHelper
import app.db.entity.AppInfo
import app.lock2.AppLabelComparator
import app.lock2.LockManager
import app.recycler.GenericViewHolder
import app.util4.ResourceUtil
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockAppViewpagerBinding
import com.talvelor.applock.home.HomeActivity
import com.talvelor.applock.home.HomeActivity.HomeActivityCallback
import com.talvelor.applock.home.HomeActivityPageCallback
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import homeview.GuideScrollListener
import homeview.IndexBarTouchListener
import homeview.SymbolOrderComparator
import homeview.UninstallClickListener
import java.util.Collections

/**
 * Description: applock应用lock中viewpager2的Adapter
 */
@SuppressLint("NonConstantResourceId", "NotifyDataSetChanged")
open class LockAppViewPager2Adapter(
    activity: HomeActivity,
    expanded: Boolean,
) : BaseViewBindRecycleAdapter<String, LockAppViewpagerBinding>(activity) {
    /**
     * App list adapters per page, created only by refreshLockApps; bindItem dereferences the entry
     * for its position, so refreshLockApps has to run for a page before that page is first bound.
     */
    @JvmField
    val lockAppAdapters: SparseArray<LockAppAdapter> =
        SparseArray()
    @JvmField
    val guideAdapters: SparseArray<GeneralGuideRvAdapter> = SparseArray()
    /**
     * Recycler per page, cached on first bind; once cached, bindItem skips the layout manager and
     * adapter setup for that position.
     */
    @JvmField
    val lockAppRecyclers: SparseArray<RecyclerView> = SparseArray()
    val guideRecyclers: SparseArray<RecyclerView> = SparseArray()
    @JvmField
    val guideTitles: SparseArray<TextView> = SparseArray()
    /**
     * Keyword maps for pages 0 and 1; only the keys are displayed, sorted with keywordComparator.
     */
    @JvmField
    val keywordMaps: SparseArray<HashMap<String, Int>> = SparseArray()
    /**
     * Every secondTextView ever bound; being a set, a view rebound for another page is held once.
     */
    val textViews = HashSet<TextView>()
    /**
     * Hide-locked-apps flag given to each new app adapter in refreshLockApps and changed through
     * setEditMode.
     */
    var expanded = false
    /**
     * Created on first use, then shared by bindItem and both keyword setters.
     */
    var keywordComparator: SymbolOrderComparator? = null
    @JvmField
    val itemSpacing: Float = ResourceUtil.getDimensionPx(2131100183)
    @JvmField
    var pageListener: HomeActivityPageCallback? = null
    var itemListener: HomeActivityCallback? = null
    val cacheHelper: AppLabelComparator

    init {
        LockManager.Holder.INSTANCE
        cacheHelper = AppLabelComparator()
        lockAppAdapters.clear()
        this.expanded = expanded
    }

    /**
     * The app recycler and guide list are set up only on the first bind of a position, while the
     * protection text, keyword list and page 0 guide visibility are refreshed on every bind.
     */
    final override fun bindItem(holder: GenericViewHolder<LockAppViewpagerBinding>, item: String?, position: Int) {
        val recyclerLockApp: RecyclerView? = lockAppRecyclers[position]
        val mViewPager2Binding: LockAppViewpagerBinding = holder.binding
        textViews.add(mViewPager2Binding.secondTextView)
        var lockRecycleView: RecyclerView = recyclerLockApp ?: run {
            val mRecyView : RecyclerView = mViewPager2Binding.firstRecyclerView
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.VERTICAL
            mRecyView.layoutManager = layoutManager
            val lockAppRvAdapter = lockAppAdapters[position]
            // The activity callback is attached to the app adapter before the adapter is set on
            // the recycler.
            lockAppRvAdapter.listener = itemListener
            mRecyView.adapter = lockAppRvAdapter
            lockAppRecyclers.put(position, mRecyView)
            mRecyView
        }
        mViewPager2Binding.secondTextView.setOnClickListener(
            UninstallClickListener(this)
        )
        mViewPager2Binding.secondTextView.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // The text reads deactivate while device admin is active and activate otherwise;
            // setTextViewsMode can later override it.
            if (AdminHelper.isDeviceAdminActive(mContext)) {
                this.setText(R.string.deactivateProtection)
            } else {
                this.setText(R.string.activateProtection)
            }
            val lockManager = LockManager.Holder.INSTANCE
            // Visible when any app is locked, when uninstall prevention is on or when recent-apps
            // lock is enabled; hidden only when all three are off.
            if (!lockManager.hasNoLockedApps()) {
                visibility = View.VISIBLE
            } else {
                if (lockManager.isLockedPreventUninstall) {
                    visibility = View.VISIBLE
                } else {
                    if (LockManager.isRecentLockEnabled(mContext)) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            val localesTextPaddingVertical =
                ResourceUtil.getDimensionPixelSize(R.dimen.space_22)
            val localesTextPaddingHorizontal =
                ResourceUtil.getDimensionPixelSize(R.dimen.space_12)
            setPadding(
                localesTextPaddingHorizontal,
                localesTextPaddingVertical,
                localesTextPaddingHorizontal,
                localesTextPaddingVertical
            )
        }
        // A missing guide adapter marks a page whose guide views are not set up yet; the title
        // view and guide recycler are stored first so the listeners added below can reach them.
        var mGeneralGuideAdapter = guideAdapters[position]
        if (mGeneralGuideAdapter == null) {
            guideTitles.put(position, mViewPager2Binding.firstTextView)
            guideRecyclers.put(position, mViewPager2Binding.secondRecyclerView)
            // setup Recyclerview layout
            mViewPager2Binding.secondRecyclerView.run {
                layoutManager = LinearLayoutManager(mContext)
                mGeneralGuideAdapter = GeneralGuideRvAdapter(mContext).also {
                    guideAdapters.put(position, it)
                    mViewPager2Binding.secondRecyclerView.adapter = it
                }
                // On page 0 the guide list's visibility is left to the scroll listener on the app
                // list and to the check at the end of bindItem; other pages show it as soon as it
                // is set up.
                if (position == 0) {
                    // setup the layout has scroll's listener
                    lockRecycleView.addOnScrollListener(
                        GuideScrollListener(
                            this@LockAppViewPager2Adapter,
                            mViewPager2Binding.secondRecyclerView, position
                        )
                    )
                } else {
                    visibility = View.VISIBLE
                }
                // index bar touch listener
                val leBarTipRect = Rect()
                addOnItemTouchListener(
                    IndexBarTouchListener(
                        this@LockAppViewPager2Adapter, position, leBarTipRect
                    )
                )
            }
        }
        //appList update keyword list
        if (keywordMaps[position] != null) {
            // Only the map's keys are shown; the keys are copied into a new list before sorting,
            // so the stored map is not touched.
            val mAppIndexList: ArrayList<String> = ArrayList(keywordMaps[position].keys)
            keywordComparator ?: let {
                keywordComparator = SymbolOrderComparator()
            }
            // sort the rule of the keyword list
            Collections.sort(mAppIndexList, keywordComparator)
            mGeneralGuideAdapter.refreshAllData(mAppIndexList)
        }
        // Page 0 shows its guide list only when the first app row's name equals the needHideTitle
        // string; when the adapter is missing or empty, the visibility set earlier stands.
        if (position == 0) {
            val lockListAdapter = lockAppAdapters[position]
            if (lockListAdapter != null && lockListAdapter.baseList.isNotEmpty()) {
                val lockListData: AppInfo = lockListAdapter.baseList[0] as AppInfo
                val needHideTitle: String = ResourceUtil.getStringRes(R.string.needHideTitle)
                if (needHideTitle == lockListData.appName) {
                    mViewPager2Binding.secondRecyclerView.visibility = View.VISIBLE
                } else {
                    mViewPager2Binding.secondRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Applies to every tracked protection text, including those of pages not currently on screen.
     */
    fun setTextViewsVisible(visible: Boolean) {
        for (tv: TextView in textViews) {
            if (visible) {
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }
    }

    /**
     * true sets deactivateProtection and false sets activateProtection on every tracked text,
     * replacing the device-admin based text chosen in bindItem.
     */
    fun setTextViewsMode(editing: Boolean) {
        if (editing) {
            for (tv: TextView in textViews) {
                tv.setText(R.string.deactivateProtection)
            }
        } else {
            for (tv: TextView in textViews) {
                tv.setText(R.string.activateProtection)
            }
        }
    }

    /**
     * Positions are offset by one: lockedResults entry 1 fills the adapter for page 0 and entry 2
     * the adapter for page 1. A missing entry is replaced by an empty list that is also written
     * back into the caller's lockedResults.
     */
    fun refreshLockApps(lockedResults: SparseArray<List<AppInfo?>?>, position: Int) {
        var lockedApps: List<AppInfo?>? = lockedResults[position]
        if (lockedApps == null) {
            lockedApps =
                ArrayList<AppInfo?>()
            lockedResults.put(position, lockedApps)
        }
        var lockAppAdapter = lockAppAdapters[position - 1]
        if (lockAppAdapter == null) {
            val inflater: LayoutInflater = LayoutInflater.from(mContext)
            // Each new adapter gets its own inflated empty-state view and the current expanded
            // flag.
            lockAppAdapter = LockAppAdapter(mContext, false)
            lockAppAdapter.setEmptyView(inflater.inflate(R.layout.lock_layout_empty, null))
            lockAppAdapter.setHideLockedApps(expanded)
            lockAppAdapters.put(position - 1, lockAppAdapter)
        }
        lockAppAdapter.refreshAllData(lockedApps)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(active: Boolean) {
        // Does nothing when the flag is unchanged; otherwise only adapters 0 and 1 are updated,
        // and adapters created later take the new value from expanded in refreshLockApps.
        if (active != expanded) {
            expanded = active
            var lockedApps: LockAppAdapter? = lockAppAdapters[0]
            if (lockedApps != null) {
                lockedApps.setHideLockedApps(active)
            }
            lockedApps = lockAppAdapters[1]
            if (lockedApps != null) {
                lockedApps.setHideLockedApps(active)
            }
        }
    }

    /**
     * A null map is stored as an empty one, so the guide list is cleared rather than keeping old
     * keywords; if page 0's guide adapter does not exist yet, the stored map is shown by bindItem
     * on that page's bind.
     */
    fun setFirstGuideKeywords(keywords: HashMap<String, Int>?) {
        if (keywords != null) {
            keywordMaps.put(0, keywords)
        } else {
            keywordMaps.put(0, HashMap())
        }
        if (guideAdapters[0] != null) {
            val mAppIndexList: ArrayList<String> = ArrayList(keywordMaps[0].keys)
            keywordComparator ?: let {
                keywordComparator = SymbolOrderComparator()
            }
            Collections.sort(mAppIndexList, keywordComparator)
            guideAdapters[0].refreshAllData(mAppIndexList)
        }
    }

    /**
     * Same steps as setFirstGuideKeywords, for page 1.
     */
    fun setSecondGuideKeywords(keywords: HashMap<String, Int>?) {
        if (keywords != null) {
            keywordMaps.put(1, keywords)
        } else {
            keywordMaps.put(1, HashMap())
        }
        if (guideAdapters[1] != null) {
            val mAppIndexList: ArrayList<String> = ArrayList(keywordMaps[1].keys)
            keywordComparator ?: let {
                keywordComparator = SymbolOrderComparator()
            }
            Collections.sort(mAppIndexList, keywordComparator)
            guideAdapters[1].refreshAllData(mAppIndexList)
        }
    }
}
