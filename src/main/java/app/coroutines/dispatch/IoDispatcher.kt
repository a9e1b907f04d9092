/*
 * Shares DefaultDispatcher's scheduler, calling its b with true and a third flag that is false for
 * dispatch and true for yield. Touching DefaultDispatcher runs its init, so scheduler is assigned
 * before use.
 */
package app.coroutines.dispatch

import Lf.g_2
import coroutine.B_2
import kg.p_2
import app.coroutines.dispatch.i_2

object IoDispatcher : B_2() {
    override fun dispatch(context: g_2, block: Runnable) {
        DefaultDispatcher.scheduler.b(block, true, false)
    }

    override fun dispatchYield(context: g_2, block: Runnable) {
        DefaultDispatcher.scheduler.b(block, true, true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): B_2 {
        Se.a_2.c(parallelism)
        // The threshold is i_2.d, which DefaultDispatcher reads into maxPoolSize, rather than
        // i_2.c.
        return if (parallelism >= i_2.d) {
            if (name != null) {
                p_2(this, name)
            } else {
                this
            }
        } else {
            super.limitedParallelism(parallelism, name)
        }
    }

    override fun toString(): String = "Dispatchers.IO"
}
