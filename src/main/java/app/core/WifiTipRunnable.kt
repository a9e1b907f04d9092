package app.core

import com.talvelor.browser.download.DownloadSettingActivity

/** Posted once the download settings list is laid out (kind 1): highlights the mobile-data row. */
class WifiTipRunnable(private val activity: DownloadSettingActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) {
            DownloadSettingActivity.showWifiTip(activity)
        }
    }
}
