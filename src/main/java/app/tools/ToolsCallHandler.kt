package app.tools

import analytics.AnalyticsLogger
import app.analytics.AnalyticsBridge
import io.flutter.plugin.common.BasicMessageChannel

/** Dart logs an analytics event, given as JSON in the message's first argument. */
class ToolsCallHandler : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val payload = (message as List<*>)[0] as String
        reply.reply(
            try {
                AnalyticsBridge.AdMethodHandler.logAnalyticsEvent(payload)
                listOf(null)
            } catch (t: Throwable) {
                AnalyticsLogger.toErrorList(t)
            }
        )
    }
}
