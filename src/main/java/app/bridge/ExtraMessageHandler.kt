package app.bridge

import analytics.AnalyticsLogger
import app.MainApplication
import app.analytics.AnalyticsBridge
import io.flutter.plugin.common.BasicMessageChannel

/** Dart sets an analytics user property: the message holds its key and value. */
class ExtraMessageHandler : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<*>
        val key = args[0] as String
        val value = args[1] as String
        reply.reply(
            try {
                AnalyticsBridge.setAnalyticsProperty(MainApplication.appContext, key, value)
                listOf(null)
            } catch (t: Throwable) {
                AnalyticsLogger.toErrorList(t)
            }
        )
    }
}
