/*
 * On click, opens DownloadGuideActivity from the host fragment's context, with the host's
 * fromLauncher value as the "from_third" extra, then reports the click to LockReporter with code
 * 2.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import app.analytics2.LockReporter
import com.talvelor.browser.download.DownloadGuideActivity

class DownloadGuideClick(val host: BrowserTabFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val context: Context = host.mContext
        val intent = Intent(context, DownloadGuideActivity::class.java)
        intent.putExtra("from_third", host.fromLauncher)
        context.startActivity(intent)
        LockReporter.reportGuideDownloadClick(2)
    }
}
