/*
 * Delivers main-thread messages to a listener together with a weakly held target, and drops a
 * message once that target has been collected.
 */
package app.views

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

internal class WeakHandler<T> constructor(reference: T,private val listener : (Message, T) -> Unit) : Handler(
    Looper.getMainLooper()
) {
    private val ref: WeakReference<T> = WeakReference(reference)

    override fun handleMessage(msg: Message)
    {
        super.handleMessage(msg)
        ref.get()?.let { listener(msg, it) }
    }
}
