package app.bridge

import analytics.AnalyticsLogger
import app.referrer.ReferrerUtils
import io.flutter.plugin.common.BasicMessageChannel

/**
 * The handler of FeatureApi method number kind; number 4 is the one the app registers: Dart reads
 * the install-referrer summary.
 */
class IndexedMessageHandler(val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        reply.reply(
            try {
                listOf(ReferrerUtils.getSummary())
            } catch (t: Throwable) {
                AnalyticsLogger.toErrorList(t)
            }
        )
    }
}
