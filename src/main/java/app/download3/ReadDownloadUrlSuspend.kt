/*
 * Skips a video URL that SiteResolver already lists as active; otherwise it marks the URL active,
 * may post a parse status, and passes the request and the caller's callback to
 * SiteResolver.fetchMedia.
 */
package app.download3

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import holders.ParseStatusMessage

fun readDownloadUrlSuspend(videoUrl: String, referer: String, context: Context, ua: String, callback: ResultCallback) {
    // Skip a video URL that is already being read
    synchronized(SiteResolver.instance) {
        if (SiteResolver.activeUrls.contains(videoUrl)) return
    }
    SiteResolver.markActive(videoUrl)

    // A status of 0 for the referer is posted only when using_p_url is non-null.
    using_p_url?.let {
        LiveEventBus.get("browser_parse_status_changed").post(
            ParseStatusMessage(referer, 0))
    }

    SiteResolver.fetchMedia(context, ua, referer, videoUrl, callback)
}
