/*
 * Handles a list message by passing its first string to KeyValueStore.Handler.handle, then gives
 * reply.c either ListUtil.wrap(null) on success or AnalyticsLogger's error list for anything
 * thrown.
 */
package media.codec

import analytics.AnalyticsLogger
import app.util.ListUtil
import store.KeyValueStore

class CodecFilter : mf.b_2.c_2 {
    override fun c(message: Any, reply: mf.a_2) {
        val handler = KeyValueStore.Handler
        val list = message as List<*>
        val str = list[0] as String
        val result = try {
            handler.handle(str)
            ListUtil.wrap(null)
        } catch (e: Throwable) {
            AnalyticsLogger.toErrorList(e)
        }
        reply.c(result)
    }

    companion object {
        /**
         * Appends in place, so earlier builder contents are returned too; a null argument is
         * appended as the text null.
         */
        fun appendAll(
            builder: StringBuilder, first: String?, second: String?, third: String?,
            fourth: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        fun themeName(i: Int): String {
            // Any value other than 1 or 2 throws.
            return when (i) {
                1 -> "light"
                2 -> "dark"
                else -> throw NullPointerException()
            }
        }
    }
}
