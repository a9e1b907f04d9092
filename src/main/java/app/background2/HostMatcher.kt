package app.background2

import com.talvelor.browser.download.DownloadGuideActivity

/** Posted once the download guide is laid out (kind 4): the first page's indicator is selected. */
class HostMatcher(private val activity: DownloadGuideActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 4) {
            DownloadGuideActivity.selectFirstIndicator(activity)
        }
    }
}
