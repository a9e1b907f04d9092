/*
 * Builds the download settings screen as a list of four BrowserSettingItem rows: the storage path,
 * the mobile-data switch and two clear actions. The rows are shown through
 * DownloadSettingRvAdapter, with a MultiActionHandler for row actions. Row values are read from
 * UserProfile once, in initCreate. When the intent carries p_show_wifi_switch, a WifiTipRunnable
 * is posted 500 ms after the list is bound, and showWifiTip can add a ripple to the second visible
 * row. onResume asks the optional settings provider to show its feedback dialog every time the
 * screen comes back to the front.
 */
package com.talvelor.browser.download

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.StorageDirs
import app.common.UserProfile
import app.background.MultiActionHandler
import app.core.WifiTipRunnable
import app.download.activity.BaseDownloadActivity
import app.m3u8.AppRouter
import decoration.BackClickListener
import app.util4.ResourceUtil
import app.analytics2.LockReporter
import com.talvelor.bases.widge.RippleView
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserActivityDownloadSettingBinding
import com.talvelor.browser.download.adapter.DownloadSettingRvAdapter
import browser.setting.BrowserSettingItem

class DownloadSettingActivity : BaseDownloadActivity<BrowserActivityDownloadSettingBinding>() {
    var showWifiSwitch: Boolean = false
    var fromThird: Boolean = true
    var adapter: DownloadSettingRvAdapter? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        fromThird = intent?.getBooleanExtra("from_third", false) ?: false
        showWifiSwitch = intent?.getBooleanExtra("p_show_wifi_switch", false) ?: false
        val items = mutableListOf<BrowserSettingItem>()
        // The storage lookup runs only when the profile has no saved download folder.
        if (TextUtils.isEmpty(UserProfile.load(this).fileDir)) {
            StorageDirs.getStoragePath(this)
        }
        items.add(
            BrowserSettingItem(
                2131362338,
                R.string.download_setting_path,
                UserProfile.load(this).fileDir,
                false
            )
        )
        // The switch shows the inverse of useMobileData, so a stored true appears as false.
        items.add(
            BrowserSettingItem(
                2131362341,
                R.string.download_with_mobile_internet,
                null,
                !UserProfile.load(this).useMobileData
            )
        )
        items.add(BrowserSettingItem(2131362339, R.string.download_clear_history, null, false))
        items.add(BrowserSettingItem(2131362340, R.string.download_clear_records, null, false))
        mViewBinding.settingList.layoutManager = LinearLayoutManager(this)
        adapter = DownloadSettingRvAdapter(this, MultiActionHandler(this, 2))
        mViewBinding.settingList.adapter = adapter
        // The cast lets the typed list go to the adapter's List<Any?> parameter. The order built
        // above fixes the row positions that showWifiTip relies on.
        adapter?.refreshAllData(items as List<Any?>)
        if (showWifiSwitch) {
            // The tip is posted with a 500 ms delay on the list view instead of running straight
            // away, so it runs after the rows have had a chance to be created.
            mViewBinding.settingList.postDelayed(WifiTipRunnable(this, 1), 500L)
        }
        mViewBinding.backIcon.setOnClickListener(BackClickListener(this, 2))
        LockReporter.sendEvent("download_set", "download_set_show")
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun needLockBySelf(): Boolean {
        // As in the guide screen, only launches without from_third set to true ask the base class
        // to lock.
        return !fromThird
    }

    override fun onResume() {
        super.onResume()
        // The safe call makes this a no-op when no settings provider is registered.
        AppRouter.settingProvider?.browserDisplayFeedbackSuccessDialog(this)
    }

    companion object {
        @JvmStatic
        fun showWifiTip(activity: DownloadSettingActivity) {
            // The ripple is added only when more than two children are attached; with zero
            // children, as before layout, nothing happens. Child 1 is the second row, which is the
            // mobile-data switch in the order built in initCreate.
            if (activity.mViewBinding.settingList.childCount > 2) {
                RippleView.addRippleToContainer(
                    ResourceUtil.getColorRes(R.color.color_cf2728),
                    ResourceUtil.getColorRes(R.color.white_50_f527f73a),
                    2,
                    activity.mViewBinding.settingList.getChildAt(1)
                )
            }
        }
    }
}
