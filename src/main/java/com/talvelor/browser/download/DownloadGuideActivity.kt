/*
 * Shows a four-page download guide in a ViewPager2, with a row of indicator views in contentLayout
 * that follows the selected page. initCreate reads the launch flag and attaches
 * DownloadGuideVpAdapter to the pager. It also registers a page callback that resizes the
 * indicators and switches the title text, then gives the adapter the page keys 0 to 3.
 * goNextOrFinish moves forward one page per call; on page 3 it reports an event and closes the
 * activity instead. fromThird, read from the intent, decides what needLockBySelf returns.
 */
package com.talvelor.browser.download

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.background2.HostMatcher
import app.collections.ListUtils
import app.download.activity.BaseDownloadActivity
import app.lock.listeners.HapticUtils
import app.observer.ItemNode
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.analytics2.LockReporter
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserActivityDownloadGuideBinding
import com.talvelor.browser.download.adapter.DownloadGuideVpAdapter
import ui.ClickHandler

class DownloadGuideActivity : BaseDownloadActivity<BrowserActivityDownloadGuideBinding>() {
    var fromThird: Boolean = true

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        // A missing intent or missing extra gives false, so needLockBySelf then returns true.
        fromThird = intent?.getBooleanExtra("from_third", false) ?: false
        
        NavBarUtils.applyTo(mViewBinding.backIcon)
        
        // post queues the HostMatcher on the view's message queue, so it runs after initCreate has
        // returned rather than during it.
        mViewBinding.contentLayout.post(HostMatcher(this, 4))
        
        val adapter = DownloadGuideVpAdapter(this)
        mViewBinding.guideViewPager.adapter = adapter
        
        mViewBinding.guideViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The indicator of the selected page is drawn larger than the others
                for (i in 0 until mViewBinding.contentLayout.childCount) {
                    mViewBinding.contentLayout.getChildAt(i).isSelected = i == position
                    val layoutParams = mViewBinding.contentLayout.getChildAt(i).layoutParams
                    if (i == position) {
                        layoutParams.width = HapticUtils.scaledDimension(2131100183, 10f, 0.5f).toInt()
                        // The selected indicator gets the size from the 10f argument, and every
                        // other child gets the size from the 8f argument. Each child's layout
                        // params are written back so the new size takes effect.
                        layoutParams.height = HapticUtils.scaledDimension(2131100183, 10f, 0.5f).toInt()
                    } else {
                        layoutParams.width = HapticUtils.scaledDimension(2131100183, 8f, 0.5f).toInt()
                        layoutParams.height = HapticUtils.scaledDimension(2131100183, 8f, 0.5f).toInt()
                    }
                    mViewBinding.contentLayout.getChildAt(i).layoutParams = layoutParams
                }
                
                // Page 3 is the last of the four keys passed to refreshAllData below, so it is the
                // only page that shows download_guide_title; every other page shows
                // download_guide_next.
                if (position == 3) {
                    mViewBinding.titleText.text = ResourceUtil.getStringRes(R.string.download_guide_title)
                } else {
                    mViewBinding.titleText.text = ResourceUtil.getStringRes(R.string.download_guide_next)
                }
            }
        })
        
        // The list holds only page keys, and the adapter chooses each page's content by position.
        // Its length therefore sets the page count, and the index 3 checked above and in
        // goNextOrFinish depends on there being exactly four items.
        adapter.refreshAllData(ListUtils.toList(0, 1, 2, 3) as List<Any?>)
    }

    override fun initListener() {
        mViewBinding.backIcon.setOnClickListener(ItemNode(this))
        mViewBinding.titleText.setOnClickListener(ClickHandler(this, 1))
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun needLockBySelf(): Boolean {
        // Launches that passed from_third as true skip the base class's own lock; all other
        // launches keep it.
        return !fromThird
    }

    companion object {
        @JvmStatic
        fun selectFirstIndicator(activity: DownloadGuideActivity) {
            activity.mViewBinding.contentLayout.getChildAt(0).isSelected = true
        }

        @JvmStatic
        fun goNextOrFinish(activity: DownloadGuideActivity) {
            // This holds the current page index, not a count. For example, from page 1 the else
            // branch moves to page 2, while on page 3 the guide ends.
            val itemCount = activity.mViewBinding.guideViewPager.currentItem
            if (itemCount == 3) {
                LockReporter.sendEvent("guide_download", "guide_download_got")
                activity.finish()
            } else {
                activity.mViewBinding.guideViewPager.setCurrentItem(itemCount + 1)
            }
        }
    }
}
