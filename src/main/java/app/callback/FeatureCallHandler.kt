package app.callback

import analytics.AnalyticsLogger
import app.analytics.AnalyticsBridge
import io.flutter.plugin.common.BasicMessageChannel

/** Dart asks to show the ad named by the message's first argument. */
class FeatureCallHandler : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val adAlias = (message as List<*>)[0] as String
        reply.reply(
            try {
                AnalyticsBridge.AdMethodHandler.showAd(adAlias)
                listOf(null)
            } catch (t: Throwable) {
                AnalyticsLogger.toErrorList(t)
            }
        )
    }
}
