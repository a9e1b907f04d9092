/*
 * Shows the hidden apps in a grid and lets a tap launch one only while the default-launcher check
 * passed on the last resume. initCreate builds the adapter and starts a background task on the
 * view model; the apps observer from initEvent then feeds each list through refreshAppList, which
 * also toggles the empty-state view. onResume stores the launcher check as the grid's alpha, which
 * onItemClick reads back to choose between launching and showing a dialog. The banner is requested
 * in onResume, attached in onAdLoadSuccess, and its views and listener are released in onDestroy
 * under the same placement key.
 */
package com.talvelor.applock.hideapp.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import ads2.AdListener2
import ads2.AdManager
import app.analytics2.LockReporter
import app.ActivityStackManager
import app.ui.AppContext
import app.LockStateLiveData
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityHiddenAppsBinding
import com.talvelor.applock.hideapp.main.adapter.HiddenAppsDetailAdapter
import com.talvelor.applock.hideapp.main.vm.HideAppDetailViewModel
import com.talvelor.applock.widge.SafeGridLayoutManager
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import dialoglisteners.UnHideListener
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import app.db.entity.AppInfo
import app.util4.ResourceUtil
import app.adconfig.AdConfig
import app.ui.callbacks2.MediaSaveTask
import app.util6.ThreadUtils
import app.intruder.alert.LauncherHelper

/**
 * Grid of hidden apps, four per row. Tapping an app launches it only while this app is the default
 * launcher; otherwise it opens a dialog. The screen also hosts a banner ad in frameLayout.
 */
class HiddenAppsActivity : ViewModelActivity<LockActivityHiddenAppsBinding, HideAppDetailViewModel>(),
    OnItemClickListener<AppInfo>, AdListener2 {
    /**
     * Column count handed to the grid layout manager; each row holds this many app cells.
     */
    private val spanCount = 4
    /**
     * Created in initCreate; before that, refreshAppList still toggles the empty view but the list
     * itself is dropped by the safe call.
     */
    private var adapter: HiddenAppsDetailAdapter? = null
    private var dialog: AppCommonDialog? = null
    /**
     * Stays true until the first onResume finishes, so the first banner request never reports an
     * existing banner even if frameLayout already has children.
     */
    private var firstResume = true

    companion object {
        @JvmStatic
        fun refreshAppList(activity: HiddenAppsActivity, list: ArrayList<AppInfo>) {
            activity.mViewBinding.linearLayout.setVisibility(if (list.isEmpty()) View.VISIBLE else View.GONE)
            activity.adapter?.refreshAllData(list)
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        adapter = HiddenAppsDetailAdapter(this, this)
        mViewBinding.recyclerView.setLayoutManager(SafeGridLayoutManager(this, spanCount))
        mViewBinding.recyclerView.setAdapter(adapter)
        // This runs on a background thread. The grid is filled only through the apps
        // observer set up in initEvent.
        ThreadUtils.executeBackground(MediaSaveTask(mViewModel, 2))
        LockReporter.sendEvent("hidden", "hidden_show")
    }

    override fun initEvent() {
        super.initEvent()
        // Bound to this activity's lifecycle; every emission goes through refreshAppList, so the
        // list is always replaced, never merged.
        mViewModel.apps.observe(this) { list -> refreshAppList(this, list) }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                finish()
            }
        })
    }

    override fun isStatusLightMode(): Boolean = false

    override fun onItemClick(view: View?, item: AppInfo?, position: Int) {
        // Alpha stands in for launcher state: onResume sets exactly 1.0f only when this app is the
        // default launcher. A null item or null package name returns here with neither a launch
        // nor a dialog.
        if (mViewBinding.recyclerView.getAlpha() == 1.0f) {
            LauncherHelper.launchApp(thisActivity(), item?.packageName ?: return)
            return
        }
        // Some fields are written twice below; the later writes win, so the dialog ends with
        // lock_ic_hide_dialog and the default image size.
        val dialogConfig: AppCommonDialog.DialogConfig = AppCommonDialog.DialogConfig()
        dialogConfig.imageResId = -1
        dialogConfig.hideSecondaryButton = false
        dialogConfig.useOutlinedStyle = false
        dialogConfig.useDefaultImageSize = false
        dialogConfig.imageWidth = -1
        dialogConfig.imageHeight = -1
        dialogConfig.dismissOnClick = true
        dialogConfig.lightTheme = true
        dialogConfig.activity = this
        dialogConfig.title = ResourceUtil.getStringRes(R.string.lock_hidden_setting_not_on_choose)
        dialogConfig.message = ResourceUtil.getStringRes(R.string.lock_hidden_setting_apps_title)
        dialogConfig.negativeText = ResourceUtil.getStringRes(R.string.lock_cancel)
        dialogConfig.positiveText = ResourceUtil.getStringRes(R.string.lock_hidden_setting_select)
        dialogConfig.imageResId = R.drawable.lock_ic_hide_dialog
        dialogConfig.useDefaultImageSize = true
        dialogConfig.listener = UnHideListener(this)
        // An empty resolved title string throws here, after the config is built and before any
        // dialog is created.
        if (TextUtils.isEmpty(dialogConfig.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        // A new dialog is built on every qualifying tap; the field keeps only the most recent one.
        dialog = AppCommonDialog(dialogConfig.activity, dialogConfig)
        dialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from system launcher settings updates the grid's
        // alpha and the tap behaviour.
        if (LauncherHelper.isDefaultLauncher(this)) {
            mViewBinding.recyclerView.setAlpha(1.0f)
        } else {
            mViewBinding.recyclerView.setAlpha(0.5f)
        }
        val activity: Activity? = AdManager.currentActivity
        // true when a banner from an earlier resume is still attached
        val hasLoadedBanner = !firstResume && mViewBinding.frameLayout.childCount > 0
        // The placement key must match the one passed to clearBannerListener in onDestroy; this
        // activity is also the load listener.
        AdManager.showBannerAd(
            this,
            hasLoadedBanner,
            "HiddenAppsBanner|HiddenAppsBannerC",
            this
        )
        // Cleared only after the request, so the first request above still saw it as true.
        firstResume = false
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        // Only a BannerAd is attached. The divider appears only once a banner is actually in frameLayout.
        if (ad is BannerAd) {
            ad.showAd(this, mViewBinding.frameLayout)
            mViewBinding.divider.setVisibility(View.VISIBLE)
        }
    }

    /**
     * No handling on failure; the divider is not made visible, since only onAdLoadSuccess sets it.
     */
    override fun onAdLoadFail() {
    }

    override fun onAdDisable() {
    }

    override fun onAdClose(ad: BaseAdManager?) {
    }

    override fun onAdImpression(ad: BaseAdManager?) {
    }

    override fun onAdClick(ad: BaseAdManager?) {
        LockReporter.reportAdaptiveBannerClick(11)
        val lockState: LockStateLiveData = ActivityStackManager.instance.getLockLiveData()
        val uptimeMillis = SystemClock.uptimeMillis()
        val context: Context? = AppContext.context
        // remember when the banner ad was clicked
        lockState.resumeThreshold = AdConfig.getAdLockInterval()
        lockState.pausedAtMillis = uptimeMillis
    }

    override fun onAdShow(ad: BaseAdManager?) {
        LockReporter.reportAdaptiveBannerShow(11)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the attached banner views, then drops the listener registered under the same key
        // used in onResume.
        mViewBinding.frameLayout.removeAllViews()
        AdManager.clearBannerListener("HiddenAppsBanner|HiddenAppsBannerC")
    }
}
