/*
 * A Task2 that runs a wrapped Runnable and keeps the submission time and blocking flag held by
 * Task2.
 */
package app.coroutines.dispatch

import coroutine.I_2

class RunnableTask(
    val runnable: Runnable,
    submissionTime: Long,
    blocking: Boolean
) : Task2(submissionTime, blocking) {
    
    override fun run() {
        runnable.run()
    }

    override fun toString(): String {
        val identityHex = I_2.m(runnable)
        val simpleName = runnable::class.java.simpleName
        val timeStr = submissionTime
        val blockingStr = if (blocking) "Blocking" else "Non-blocking"
        // For example, a Worker runnable submitted at 1200 with blocking true gives
        // Task[Worker@<I_2.m value>, 1200, Blocking].
        return StringBuilder()
            .append("Task[")
            .append(simpleName).append('@').append(identityHex)
            .append(", ").append(timeStr)
            .append(", ").append(blockingStr)
            .append(']')
            .toString()
    }
}
