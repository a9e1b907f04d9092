/*
 * Runnable that queues the image at a URL for download from the page a JsBridge is showing. For
 * any kind, run casts target to JsBridge and payload to String. It needs an activity, a WebView
 * and playerCallbacks on the bridge. It clears the download tasks stored for the page URL, adds
 * one image item, and then advances the player callbacks.
 */
package app.crash

import android.app.Activity
import android.text.TextUtils
import android.webkit.WebView
import app.m3u8.DownloadTaskStore
import app.m3u8.VideoItemFactory
import app.video2.JsBridge

class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                target as JsBridge
                val activity: Activity? = target.activity
                if (activity != null) {
                    val wv: WebView? = target.webView
                    if (wv != null && target.playerCallbacks != null) {
                        val dlStore = DownloadTaskStore.getInstance()
                        val pageUrl = wv.url
                        val pageTitle = wv.title
                        val src = payload as String
                        if (!TextUtils.isEmpty(src)) {
                            dlStore.clearTasks(pageUrl)
                            // The MIME type is chosen by a substring test, so any URL containing
                            // ".gif" anywhere, including its query, is treated as a GIF.
                            val mime = if (src.contains(".gif")) "image/gif" else "image/jpeg"
                            val item = VideoItemFactory.create(src, pageUrl, 3, mime, pageTitle, "")
                            item.isImage = true
                            dlStore.addTask(activity, item)
                        }
                        // This runs even when the payload is empty, so the step advances whether
                        // or not a task was added.
                        target.playerCallbacks.setStepThree()
                    }
                }
            }
        }
    }
}
