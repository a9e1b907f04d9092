/*
 * Process-wide dispatcher whose init builds an a_2 from i_2.c, i_2.e, i_2.d and i_2.a and stores
 * it in the inherited scheduler, which IoDispatcher also uses. close() always throws.
 */
package app.coroutines.dispatch

import coroutine.B_2
import kg.p_2
import app.coroutines.dispatch.a_2
import app.coroutines.dispatch.i_2

object DefaultDispatcher : DispatcherWrapper() {
    init {
        val corePoolSize = i_2.c
        val maxPoolSize = i_2.d
        val idleWorkerKeepAliveNs = i_2.e
        val schedulerName = i_2.a
        scheduler = a_2(corePoolSize, idleWorkerKeepAliveNs, maxPoolSize, schedulerName)
    }

    override fun close(): Nothing {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun limitedParallelism(parallelism: Int, name: String?): B_2 {
        Se.a_2.c(parallelism)
        // Requests at or above i_2.c return this dispatcher, wrapped in p_2 only when a name is
        // given; smaller requests go to the base implementation.
        return if (parallelism >= i_2.c) {
            if (name != null) {
                p_2(this, name)
            } else {
                this
            }
        } else {
            super.limitedParallelism(parallelism, name)
        }
    }

    override fun toString(): String = "Dispatchers.Default"
}
