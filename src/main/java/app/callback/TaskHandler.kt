package app.callback

import app.analytics.AnalyticsBridge
import app.channel.MessageChannel
import app.channel.Reply
import app.event.EventSource
import app.media.MediaLibrary
import app.messaging.Errors
import app.tasks2.DeleteCallback
import app.util.ListUtil

class TaskHandler : DeleteCallback, EventSource.Listener, MessageChannel.Handler {
    override fun onDelete(list: List<*>?) {
        MediaLibrary.getHistoryDao().deleteByKeys(list)
    }

    override fun onMessage(o: Any?, reply: Reply) {
        val handler: AnalyticsBridge.Handler = AnalyticsBridge.Handler.INSTANCE
        StringResolver.resolve("", "")
        val item: Any? = (o as List<*>)[0]
        val path: String = item as String
        var list: List<Any?>
        try {
            list = ListUtil.listOf(handler.handle(path))
        } catch (e: Throwable) {
            list = Errors.wrapError(e)
        }
        reply.reply(list)
    }

    override fun invoke(o: Any?) {
    }
}
