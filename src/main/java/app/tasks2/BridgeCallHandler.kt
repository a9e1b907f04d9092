package app.tasks2

import app.callback.PrivateHelper
import app.callbacks.ReleaseAction
import app.callbacks.ReleaseFallbackAction
import app.util.ListUtil
import bridge.AdsBridge
import errors.ErrorUtil
import events.Callbacks
import messaging.AdRequest2
import messaging.Responder

class BridgeCallHandler : Callbacks.Listener, AdRequest2.Callback {
    override fun onMessage(o: Any?, callback: Responder) {
        PrivateHelper.decodeString("", "")
        val name = (o as List<*>)[0] as String
        callback.reply(
            try {
                when (name) {
                    PrivateHelper.decodeString(
                        "", ""
                    ) -> if (AdsBridge.State.current != null) {
                        ReleaseFallbackAction()
                    }

                    PrivateHelper.decodeString("", "") -> if (AdsBridge.State.current != null) {
                        ReleaseAction()
                    }

                    else -> {}
                }
                ListUtil.listOf(null)
            } catch (t: Throwable) {
                ErrorUtil.wrapError(t)
            }
        )
    }

    override fun invoke(o: Any?) {
        val error = PlayerTimeoutError("Player release timed out.")
        (o as PlayerEventListener).onError(
            NativeAdItem(
                2, error, 1003
            )
        )
    }
}
