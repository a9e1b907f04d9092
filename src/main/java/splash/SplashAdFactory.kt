package splash

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads of the download tasks when the download service runs in the foreground (Android 8 and
 * later): background priority, numbered.
 */
class SplashAdFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "download-fg-" + count.incrementAndGet())
}
