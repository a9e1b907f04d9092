/*
 * Work posted to the main thread. For kind 0, it turns a ProgressSource's byte count into a
 * percentage and delivers it to the listener registered for the body's URL; other kinds do
 * nothing.
 */
package app.icon.loader

import android.text.TextUtils

class ProgressRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        if (kind == 0) {
            run {
                target as ProgressResponseBody
                val body = target
                val source = payload
                source as ProgressSource
                val bytesRead = source.bytesRead
                val total = body.responseBody.contentLength()
                val url = body.url
                // 查找自定义监听器
                val progressBase = if (TextUtils.isEmpty(url) ||
                    ImageListeners.listeners.size == 0
                ) {
                    null
                } else {
                    ImageListeners.listeners[url]
                }
                if (progressBase != null) {
                    // The percentage is truncated toward zero: 512 of 2048 bytes gives 25.
                    progressBase.onProgress((bytesRead * 1f / total * 100f).toInt())
                }
            }
        }
    }
}
