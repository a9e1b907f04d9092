package app.dialog

import mf.b_2

/** Runs callback once the Dart side has answered. */
class DeleteConfirmListener(val callback: (() -> Unit)?) : b_2.d_2<Any?> {
    override fun c(reply: Any?) {
        callback?.invoke()
    }
}
