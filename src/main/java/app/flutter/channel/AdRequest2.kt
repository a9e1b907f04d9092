package app.flutter.channel

import mf.b_2
import plugin.BinaryMessenger

/** One call to the Dart side on the named channel; the reply goes to the given callback. */
class AdRequest2(messenger: BinaryMessenger, name: String, codec: AdRequestParams, taskQueue: Any?) {

    private val channel = b_2<Any?>(messenger, name, codec, taskQueue)

    fun send(message: Any?, reply: b_2.d_2<Any?>?) {
        channel.a(message, reply)
    }
}
