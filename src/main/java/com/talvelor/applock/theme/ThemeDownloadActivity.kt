/*
 * Lists the user's downloaded themes in a three-column grid and shows a banner ad below it.
 * Loading runs on a background ActionTask that fills the view model. The themeItems and
 * deletedIndex LiveData observers then update the adapter, and a "theme_refresh_download" bus
 * event triggers a reload. Deleting goes through ThemeDeleteTask on a background thread, and the
 * banner's lifecycle is tied to onResume and onDestroy.
 */
package com.talvelor.applock.theme

import app.adconfig.AdConfig
import ads2.AdListener2
import ads2.AdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ActivityStackManager
import app.listeners.ListenerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityThemeDownloadBinding
import com.talvelor.applock.theme.adapter.ThemeDownloadRvAdapter
import com.talvelor.applock.theme.vm.ThemeDownloadViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import app.db.entity.ThemeLockItem
import events.RefreshObserver
import app.lock.listeners.ActionTask
import app.lock.listeners.HapticUtils
import listeners.DebounceClickListener
import app.theme3.ThemeDeleteTask
import themeui.GridSpacingDecoration
import themeui.ThemeDataFetcher
import app.ui.listener2.ThemeDownloadRefreshFunction
import themeui.ThemeUpdateFunction
import app.util6.ThreadUtils

class ThemeDownloadActivity : ViewModelActivity<LockActivityThemeDownloadBinding, ThemeDownloadViewModel>(),
    AdListener2 {
    /**
     * Lets onResume tell the first showing apart from later ones when it requests the banner.
     */
    var firstResume = true
    lateinit var themeAdapter : ThemeDownloadRvAdapter
    var iconPackageName : String? = null
    /**
     * Set from the launching Intent. When true, the screen closes with the application instead of
     * locking itself.
     */
    var isThirdParty = false
    override fun finishAllActivityWhenApplicationStop(): Boolean {
        return isThirdParty
    }

    override fun needLockBySelf(): Boolean {
        return !isThirdParty
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        iconPackageName = intent.getStringExtra("extra_icon_package_name")
        isThirdParty = intent.getBooleanExtra("is_third", false)
        mViewBinding.downloadList.layoutManager = GridLayoutManager(this@ThemeDownloadActivity, 3)
        val themeDownloadRvAdapter = ThemeDownloadRvAdapter(this@ThemeDownloadActivity, ListenerAdapter(this@ThemeDownloadActivity))
        themeDownloadRvAdapter.dataHolder = ThemeDataFetcher(this@ThemeDownloadActivity, 0)
        // The adapter gets the icon package name taken from the Intent.
        themeDownloadRvAdapter.imagePath = iconPackageName
        themeAdapter = themeDownloadRvAdapter
        mViewBinding.downloadList.addItemDecoration(GridSpacingDecoration(HapticUtils.scaledDimension(R.dimen.dp_60, 4f, 0.5f).toInt()))
        mViewBinding.downloadList.adapter = themeAdapter
    }

    override fun initData() {
        super.initData()
        // The theme list is loaded off the main thread; results reach the UI only through the view
        // model observers set up in initEvent.
        ThreadUtils.executeBackground(ActionTask(1, this@ThemeDownloadActivity, mViewModel))
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.themeItems.observe(this@ThemeDownloadActivity) { ThemeDownloadRefreshFunction(this@ThemeDownloadActivity).invoke(it) }
        mViewModel.deletedIndex.observe(this@ThemeDownloadActivity, ThemeUpdateFunction(this@ThemeDownloadActivity))
        LiveEventBus.get<Any?>("theme_refresh_download").observe(this@ThemeDownloadActivity, RefreshObserver(this@ThemeDownloadActivity, 1))
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.icon.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                this@ThemeDownloadActivity.finish()
            }
        })
    }

    override fun onAdShow(ad: BaseAdManager?) {
    }

    override fun onAdImpression(ad: BaseAdManager?) {
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        // Only a banner is placed into contentFrame, and the divider appears only once one is shown.
        if (ad is BannerAd) {
            (ad as BannerAd).showAd(this@ThemeDownloadActivity, mViewBinding.contentFrame)
            mViewBinding.divider.visibility = View.VISIBLE
        }
    }

    override fun onAdLoadFail() {
    }

    override fun onAdClose(ad: BaseAdManager?) {
    }

    override fun onAdDisable() {
    }

    override fun onAdClick(ad: BaseAdManager?) {
        if (ad is BannerAd) {
            val lockLiveData = ActivityStackManager.instance.lockLiveData
            val uptimeMillis = SystemClock.uptimeMillis()
            // A banner click stores the current uptime as pausedAtMillis and the configured ad
            // lock interval as resumeThreshold on the shared lock LiveData.
            lockLiveData.resumeThreshold = AdConfig.getAdLockInterval()
            lockLiveData.pausedAtMillis = uptimeMillis
        }
    }

    override fun onDestroy() {
        // The banner listener for both placement names is cleared before the activity is torn
        // down.
        AdManager.clearBannerListener("ThemeListBanner|ThemeListBannerC")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume. After that it is true only when contentFrame already
        // holds a banner.
        AdManager.showBannerAd(this@ThemeDownloadActivity, (!firstResume
                && mViewBinding.contentFrame.childCount != 0), "ThemeListBanner|ThemeListBannerC", this@ThemeDownloadActivity)
        firstResume = false
    }

    companion object {
        @JvmStatic
        fun downloadTheme(themeDownloadActivity: ThemeDownloadActivity, themeLockItem: ThemeLockItem?, i: Int, z: Boolean) {
            if (z) {
                ThreadUtils.executeBackground(ThemeDeleteTask(themeDownloadActivity, themeLockItem, themeDownloadActivity.mViewModel, i))
            }
        }

        @JvmStatic
        fun refreshThemeList(themeDownloadActivity: ThemeDownloadActivity) {
            // Reloads the list the same way as initData.
            ThreadUtils.executeBackground(ActionTask(1, themeDownloadActivity, themeDownloadActivity.mViewModel))
        }

        const val DEFAULT_POSITION: Int = 0
    }
}
