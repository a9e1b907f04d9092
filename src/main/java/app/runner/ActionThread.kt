/*
 * Runs the given lambda once, on the new thread, when start is called.
 */
package app.runner

class ActionThread(val action: () -> Unit) : Thread() {

    override fun run() {
        action.invoke()
    }
}
