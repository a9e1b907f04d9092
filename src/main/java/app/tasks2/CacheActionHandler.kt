/*
 * Forwards a channel message's first list element to the analytics bridge's showAd, replying with
 * a one-null list on success or the logger's error list if showAd throws.
 */
package app.tasks2

import analytics.AnalyticsLogger
import app.analytics.AnalyticsBridge
import app.callback.PrivateHelper
import app.channel.MessageChannel
import app.channel.Reply
import app.util.ListUtil

class CacheActionHandler : MessageChannel.Handler {
    override fun onMessage(o: Any?, callback: Reply) {
        val handler = AnalyticsBridge.AdMethodHandler
        PrivateHelper.decodeString("", "")
        val name = (o as List<*>)[0] as String
        callback.reply(
            try {
                handler.showAd(name)
                ListUtil.listOf(null)
            } catch (t: Throwable) {
                AnalyticsLogger.toErrorList(t)
            }
        )
    }

    companion object {
        @JvmStatic
        fun newBundle(key: String?, value: String?): android.os.Bundle {
            val bundle = android.os.Bundle()
            bundle.putString(key, value)
            return bundle
        }
    }
}
