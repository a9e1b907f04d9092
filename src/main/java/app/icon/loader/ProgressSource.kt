/*
 * Forwarding source that accumulates bytes read and posts a ProgressRunnable after each read that
 * changed the total. End-of-stream reads add nothing and so post nothing.
 */
package app.icon.loader

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressSource(delegate: BufferedSource, val urlHolder: ProgressResponseBody) : ForwardingSource(delegate) { // 进度追踪
    var bytesRead: Long = 0L
    var lastNotified: Long = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        bytesRead += if (read == -1L) 0L else read

        // Comparing with lastNotified prevents repeat posts when a read returns zero bytes or -1.
        if (urlHolder.listener != null && lastNotified != bytesRead) { // 已读字节数变化时在主线程通知进度
            lastNotified = bytesRead
            ProgressResponseBody.mainHandler.post(ProgressRunnable(0, urlHolder, this))
        }
        return read
    }
}
