package app.theme.db

import app.work.FutureTask
import app.work.futures.CancellableFuture
import app.work.futures.FutureCallback

class ExecutorRunnable : Runnable {

    val runnable: Runnable
    val target: Any
    val type: Int

    constructor(command: Runnable, target: Any, type: Int) {
        this.target = target
        this.runnable = command
        this.type = type
    }

    override fun run() {
        when (type) {
            // The finally starts the next queued task even when the command throws, so one failure
            // never stalls the queue.
            0 -> {
                try {
                    runnable.run()
                } finally {
                    (target as SerialExecutor).drainNext()
                }
            }
            else -> {
                // The target is cancelled only when the future's result is a Cancellation.
                if ((runnable as FutureTask<*>).resultFuture.value is CancellableFuture.Cancellation) {
                    (target as FutureCallback).cancel(true)
                }
            }
        }
    }
}
