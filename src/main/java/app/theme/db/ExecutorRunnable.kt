/*
 * Wraps a command so that, for type 0, the SerialExecutor target's drainNext runs after it even
 * when it throws; any other type does nothing.
 */
package app.theme.db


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
            0 -> {
                try {
                    runnable.run()
                } finally {
                    (target as SerialExecutor).drainNext()
                }
            }
        }
    }
}
