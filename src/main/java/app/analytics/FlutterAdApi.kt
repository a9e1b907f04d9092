package app.analytics

import app.callback.PrivateHelper
import app.flutter.channel.AdRequestParams
import mf.b_2
import plugin.BinaryMessenger

/** Tells the Dart side about the ads: load and show results, and the scenes that want an ad. */
class FlutterAdApi(val binaryMessenger: BinaryMessenger) {

    fun reportAdLoad(adName: String, success: Boolean, callback: (Any?) -> Unit) {
        send(listOf(adName, success), callback)
    }

    fun reportAdShow(adName: String, success: Boolean, callback: (Any?) -> Unit) {
        send(listOf(adName, success), callback)
    }

    fun requestAd(scene: String) {
        send(listOf(scene)) {}
    }

    private fun send(args: List<Any?>, callback: (Any?) -> Unit) {
        b_2<Any?>(binaryMessenger, PrivateHelper.decodeString("", ""), codec, null).a(args) { callback(it) }
    }

    companion object {
        val codec: AdRequestParams
            get() = MainThreadDispatcher.DispatcherHolder.getClient()
    }
}
