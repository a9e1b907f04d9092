/*
 * Stores the message list's first two strings as key and value in KeyValueStore.values, then gives
 * reply.c ListUtil.wrap(null), or AnalyticsLogger's error list if the put throws.
 */
package media.codec

import analytics.AnalyticsLogger
import app.util.ListUtil
import store.KeyValueStore

class GoogleCodecFilter : mf.b_2.c_2 {
    override fun c(message: Any, reply: mf.a_2) {
        val list = message as List<*>
        val str = list[0] as String
        val str2 = list[1] as String
        val result = try {
            KeyValueStore.values.put(str, str2)
            ListUtil.wrap(null)
        } catch (e: Throwable) {
            AnalyticsLogger.toErrorList(e)
        }
        reply.c(result)
    }
}
