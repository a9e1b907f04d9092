/*
 * Takes a two-element message of a key and a URL, finds the callback waiting under that key, and
 * either hands it the URL or tells it the request closed. It then replies with a list holding one
 * null, or with the error list from AnalyticsLogger if the lookup failed.
 */
package app.common

import callbacks.PendingCallback
import callbacks.PendingCallbacks
import listeners.ListenerRegistry
import app.channel.MessageChannel
import app.channel.Reply
import player.PlayerListener
import analytics.AnalyticsLogger

class CacheCommandHandler : ListenerRegistry.Action, MessageChannel.Handler {
    override fun onMessage(p: Any?, reply: Reply) {
        val list = p as List<*>
        val text = list[0] as String
        val nextUrl = list[1] as String
        val result = try {
            val values = PendingCallbacks.pendingValues
            if (values.containsKey(text)) {
                val pending = values[text] as PendingCallback?
                if (pending != null) {
                    // An empty second element means no URL came back, so the callback is closed
                    // instead. A missing key or a null entry is skipped and still answered as
                    // success.
                    if (nextUrl.isNotEmpty()) {
                        pending.onResult(nextUrl)
                    } else {
                        pending.onClosed()
                    }
                }
            }
            listOf(null)
        } catch (error: Throwable) {
            AnalyticsLogger.toErrorList(error)
        }
        reply.reply(result)
    }


    override fun invoke(p: Any?) {
        // only checks that the listener is present and of the expected type
        p as PlayerListener
    }

    companion object {
        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String {
            return first + second + third
        }
    }
}
