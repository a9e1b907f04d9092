package app.tasks2

import analytics.ResultWrapper
import app.callback.PrivateHelper
import app.util.ListUtil
import bridge.AdMethods
import errors.ErrorUtil
import events.Callbacks
import events.Result
import functions.ActionConsumer
import messaging.AdRequest2
import messaging.Responder

class CacheActionHandler : ActionConsumer, Callbacks.Listener, AdRequest2.Callback {
    override fun onMessage(o: Any?, callback: Responder) {
        val handler: AdMethods.AdMethodHandler = AdMethods.AdMethodHandler.INSTANCE
        PrivateHelper.decodeString("", "")
        val name = (o as List<*>)[0] as String
        callback.reply(
            try {
                handler.handle(name)
                ListUtil.listOf(null)
            } catch (t: Throwable) {
                ErrorUtil.wrapError(t)
            }
        )
    }

    override fun apply(o: Any?): Any {
        return ResultWrapper(o as Result)
    }

    override fun invoke(o: Any?) {
        // The listener call left nothing but its null check.
        o!!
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
