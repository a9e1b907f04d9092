/*
 * Sends every dispatch to scheduler through a_2.g, passing 6 for a normal dispatch and 2 for a
 * yield. Subclasses must assign scheduler before the first dispatch.
 */
package app.coroutines.dispatch

import Lf.g_2
import coroutine.f0_2
import app.coroutines.dispatch.a_2

open class DispatcherWrapper : f0_2() {
    lateinit var scheduler: a_2

    final override fun dispatch(context: g_2, block: Runnable) {
        a_2.g(scheduler, block, 6)
    }

    final override fun dispatchYield(context: g_2, block: Runnable) {
        a_2.g(scheduler, block, 2)
    }
}
