/*
 * Debounced click listener whose action depends on kind. With 0, the DownloadVpAdapter target
 * opens DownloadGuideActivity; with any other kind, the click is forwarded to a ClickCallback
 * target.
 */
package app.download5

import app.analytics2.LockReporter
import android.content.Intent
import android.view.View
import callback.ClickCallback
import com.talvelor.browser.download.DownloadGuideActivity
import com.talvelor.browser.download.adapter.DownloadVpAdapter
import listeners.DebounceClickListener

class ViewClickHandler(val target: Any, val kind: Int) : DebounceClickListener() {

    override fun mFilterClick(view: View) {
        val t = target
        when (kind) {
            0 -> {
                val adapter = t as DownloadVpAdapter
                val context = view.context
                val intent = Intent(context, DownloadGuideActivity::class.java)
                // The adapter's fromThird value is passed as the from_third extra, and the click
                // is reported only after startActivity returns.
                intent.putExtra("from_third", adapter.fromThird)
                context.startActivity(intent)
                LockReporter.reportGuideDownloadClick(0)
            }

            else -> {
                (t as ClickCallback).onClicked()
            }
        }
    }
}
