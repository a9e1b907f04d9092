/*
 * Puts two behaviours behind one Function2, chosen by kind. Kind 0 passes handler messages to
 * LockNewAppDialog: 100 shows it, 200 refreshes it, other codes are ignored, and it always returns
 * null. Any other kind compares two TimestampedString values by timestamp.
 */
package app.lock.dialog

import android.os.Message
import app.lock.model.TimestampedString

class SwitchFunction(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val msg = p1 as Message
                val dialog = p2 as LockNewAppDialog
                when (msg.what) {
                    // Exceptions from show or refresh are printed rather than thrown out of the
                    // handler callback.
                    100 -> try {
                        dialog.show()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    200 -> try {
                        dialog.refresh()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                return null
            }
            else -> {
                val a = p1 as TimestampedString
                val b = p2 as TimestampedString
                // The arguments are swapped so the larger timestamp sorts first: for timestamps 5
                // and 9 this returns compareTo(9, 5), which is positive.
                return b.timestamp.compareTo(a.timestamp)
            }
        }
    }
}
