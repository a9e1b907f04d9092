/*
 * Deletes history rows by key and answers channel messages by asking isAdReady about the string
 * the message carries.
 */
package app.callback

import app.analytics.AnalyticsBridge
import app.channel.MessageChannel
import app.channel.Reply
import app.event.EventSource
import app.media.MediaLibrary
import analytics.AnalyticsLogger
import app.batch.DeleteCallback

class TaskHandler : DeleteCallback, EventSource.Listener, MessageChannel.Handler {
    override fun accept(list: List<String>) {
        MediaLibrary.getHistoryDao().deleteByKeys(list)
    }

    override fun onMessage(o: Any?, reply: Reply) {
        val handler = AnalyticsBridge.AdMethodHandler
        PrivateHelper.decodeString("", "")
        // The message must be a non-empty list whose first element is a String; otherwise this
        // throws before any reply is sent.
        val item: Any? = (o as List<*>)[0]
        val path: String = item as String
        var list: List<Any?>
        try {
            list = listOf(handler.isAdReady(path))
        } catch (e: Throwable) {
            // Any Throwable becomes the logger's error list, or an empty list, so a reply is still
            // sent exactly once.
            list = AnalyticsLogger.toErrorList(e) ?: emptyList()
        }
        reply.reply(list)
    }

    override fun invoke(o: Any?) {
    }
}
