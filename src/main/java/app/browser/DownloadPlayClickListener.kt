/*
 * Handles a debounced tap on the download popup. It detaches the popup first, then, only when a
 * record is set, calls the play callback if there is one and reports the play event.
 */
package app.browser

import app.analytics2.LockReporter
import listeners.DebounceClickListener
import android.view.View

class DownloadPlayClickListener(
    private val popup: DownloadCompletedView
): DebounceClickListener() {
    override fun mFilterClick(it: View) {
        popup.detach()
        val record = popup.record
        if (record != null) {
            popup.playCallback?.invoke(record)
            LockReporter.sendEvent(
                "web_download",
                "web_download_video_download_play"
            )
        }
    }
}
