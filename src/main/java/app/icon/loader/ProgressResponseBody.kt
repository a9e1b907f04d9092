package app.icon.loader

import android.os.Handler
import android.os.Looper
import http.HttpResponse2
import http.MediaType
import stream.BufferedSource
import stream.RealBufferedSource
import stream.Streams

class ProgressResponseBody(val url: String, val listener: Any?, val responseBody: HttpResponse2) : HttpResponse2() { // 用于包装响应体并追踪下载进度

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    var bufferedSource: RealBufferedSource? = null

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source = responseBody.source()
            bufferedSource = Streams.buffer(ProgressSource(source, this))
        }
        return bufferedSource!!
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
