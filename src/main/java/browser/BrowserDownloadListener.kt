package browser

import android.app.Activity
import android.text.TextUtils
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView
import app.m3u8.DownloadTaskStore
import app.m3u8.VideoItemFactory

/** A tab's download handler: a file that the page offers for download joins the page's download list. */
class BrowserDownloadListener : DownloadListener {
    var webView: WebView? = null
    var activity: Activity? = null

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val host = activity ?: return
        if (TextUtils.isEmpty(url)) return
        val mime = mimetype ?: ""
        // VideoItemFactory's kinds: 2 video, 3 image, 4 audio, 6 archive (any other file), 7 text
        val type = when {
            mime.startsWith("video/") -> 2
            mime.startsWith("image/") -> 3
            mime.startsWith("audio/") -> 4
            mime.startsWith("text/") -> 7
            else -> 6
        }
        val item = VideoItemFactory.create(url, webView?.url, type, mimetype, URLUtil.guessFileName(url, contentDisposition, mimetype), "")
        item.userAgent = userAgent
        if (contentLength > 0) item.size = contentLength
        DownloadTaskStore.getInstance().addTask(host, item)
    }
}
