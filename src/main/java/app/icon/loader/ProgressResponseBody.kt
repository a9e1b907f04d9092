/*
 * ResponseBody wrapper that passes through length and type and routes all reads through a
 * ProgressSource. The source is wrapped once and cached. The shared main-thread Handler is where
 * ProgressSource posts progress work.
 */
package app.icon.loader

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.ResponseBody as HttpResponse2
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val url: String, val listener: Any?, val responseBody: HttpResponse2) : HttpResponse2() { // 用于包装响应体并追踪下载进度

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    var bufferedSource: BufferedSource? = null

    override fun source(): BufferedSource {
        // Caching keeps repeated source() calls on one counting stream, so the byte total is not
        // reset between calls.
        if (bufferedSource == null) {
            val source = responseBody.source()
            bufferedSource = ProgressSource(source, this).buffer()
        }
        return bufferedSource!!
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
