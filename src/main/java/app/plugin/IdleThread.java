/*
 * Runs a thread that lowers its own priority and then waits on its own monitor indefinitely.
 */
package app.plugin;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop waits again after any notify or spurious wakeup, so only an interrupt
                // lets run return.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
