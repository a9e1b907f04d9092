package splash

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Threads of the download tasks below Android 8, where the download service is a plain one: numbered. */
class SplashInitFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "download-" + count.incrementAndGet())
}
