/*
 * Answers a channel message by taking a method name from it, resolving a value through
 * AdMethodHandler, and replying with the wrapped result. Any throwable from the lookup is turned
 * into an error list instead.
 */
package app.dispatch2

import analytics.AnalyticsLogger
import app.analytics.AnalyticsBridge
import app.callback.PrivateHelper
import app.channel.MessageChannel
import app.channel.Reply
import app.util.ListUtil

class ListCallHandler : MessageChannel.Handler {
    override fun onMessage(obj: Any?, reply: Reply) {
        val callback = AnalyticsBridge.AdMethodHandler
        PrivateHelper.decodeString("", "")
        // The message must be a list whose first item is a String; a failed cast here happens
        // outside the try, so no reply is sent.
        val method = ((obj as List<Any?>)[0] as String)
        var errorList: List<Any?>?
        try {
            val result = callback.resolveValue(method)
            errorList = ListUtil.wrap(result)
        } catch (th: Throwable) {
            errorList = AnalyticsLogger.toErrorList(th)
        }
        reply.reply(errorList)
    }
}
