package app.theme.db

import android.util.Log
import mf.b_2

/**
 * Reply of a call whose result is not needed. A reply list of three (code, message, details) is an
 * error from the Dart side, and is logged.
 */
class JsonCallback : b_2.d_2<Any?> {
    override fun c(reply: Any?) {
        if (reply is List<*> && reply.size > 1) {
            Log.w("JsonCallback", "call failed: ${reply[0]} ${reply[1]}")
        }
    }
}
