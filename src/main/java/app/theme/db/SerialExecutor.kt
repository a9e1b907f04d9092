/*
 * Runs commands one at a time on the wrapped executor: execute queues each wrapped in
 * ExecutorRunnable and starts one only when none is active, and each finished wrapper calls
 * drainNext under the same lock.
 */
package app.theme.db

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {

    val tasks: ArrayDeque<Runnable> = ArrayDeque()
    var activeTask: Runnable? = null
    val provideLock = Any()

    fun drainNext() {
        synchronized(provideLock) {
            val next: Runnable? = tasks.poll()
            activeTask = next
            if (next != null) {
                executor.execute(next)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(provideLock) {
            tasks.offer(ExecutorRunnable(command, this, 0))
            if (activeTask == null) {
                drainNext()
            }
        }
    }
}
