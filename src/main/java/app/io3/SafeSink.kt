/*
 * Wraps an Okio sink so that the first IOException from write, flush or close goes to onError
 * instead of being thrown. After that failure, writes discard their bytes, and flush and close do
 * nothing.
 */
package app.io3

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class SafeSink(delegate: Sink, private val onError: (IOException) -> Unit) : ForwardingSink(delegate) {
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping still consumes byteCount bytes from source, so the caller's buffer drains
            // as if it had been written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
