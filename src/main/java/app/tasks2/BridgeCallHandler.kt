/*
 * Reads a channel message's first list element as an action name. If it matches one of two decoded
 * strings while the analytics bridge holds an app context, the matching release action runs on the
 * main thread. The reply is a one-null list, or the logger's error list for any throwable.
 */
package app.tasks2

import analytics.AnalyticsLogger
import app.callback.PrivateHelper
import app.callbacks.ReleaseAction
import app.callbacks.ReleaseFallbackAction
import app.channel.MessageChannel
import app.channel.Reply
import app.analytics.AnalyticsBridge
import app.util.ListUtil
import app.util6.ThreadUtils

class BridgeCallHandler : MessageChannel.Handler {
    override fun onMessage(o: Any?, callback: Reply) {
        PrivateHelper.decodeString("", "")
        // This cast is outside the try, so a bad message throws instead of replying.
        val name = (o as List<*>)[0] as String
        callback.reply(
            try {
                when (name) {
                    PrivateHelper.decodeString(
                        "", ""
                    ) -> if (AnalyticsBridge.appContext != null) {
                        ThreadUtils.runOnMainThread(ReleaseFallbackAction())
                    }

                    PrivateHelper.decodeString("", "") -> if (AnalyticsBridge.appContext != null) {
                        ThreadUtils.runOnMainThread(ReleaseAction())
                    }

                    else -> {}
                }
                ListUtil.listOf(null)
            } catch (t: Throwable) {
                AnalyticsLogger.toErrorList(t)
            }
        )
    }
}
