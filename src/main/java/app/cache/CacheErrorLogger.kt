/*
 * Renders an exception's stack trace, followed by the trace of each nested cause in turn, into an
 * in-memory text buffer.
 */
package app.cache

import android.content.Context
import java.io.PrintWriter
import java.io.StringWriter

class CacheErrorLogger(val context: Context) {

    fun logException(e: Exception) {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        e.printStackTrace(printWriter)
        var cause = e.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }

        // Closing the PrintWriter flushes its buffered text into the StringWriter before that text
        // is read.
        printWriter.close()
        stringWriter.toString()
    }
}
