/*
 * Creates one thread pool per type constant on first use, caches it, and runs callers' tasks on
 * it; it also offers helpers for the main thread and for a single background looper. executeOnPool
 * looks up or creates the pool under a lock on the shared SparseArray, then submits the task
 * outside the lock. The cached pool pairs its executor with a custom queue that refuses tasks
 * while the pool can still grow, so the executor starts new threads instead of queuing.
 */
package app.util6;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ThreadUtils {
    // The type constants are distinct bit values used as cache keys. Any other value gets a
    // CPU-style pool cached under that value.
    public final static int SINGLE = 1;
    public final static int CACHED = 2;
    public final static int CPU = 8;
    public final static int IO = 4;
    public final static SparseArray<ExecutorService> executors = new SparseArray<>();


    public static ThreadPoolExecutor createExecutor(int type) {
        switch (type) {
            case SINGLE:
                // One thread and an unbounded queue, so tasks run one at a time in submission
                // order.
                return new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("single", Thread.NORM_PRIORITY));
            case CACHED:
                CachedTaskQueue taskQueue = new CachedTaskQueue();
                // Starts with no threads and grows to at most 128. Idle threads exit after 60
                // seconds, and its threads run at maximum priority.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 128, 60L, TimeUnit.SECONDS, taskQueue,
                        new NamedThreadFactory("immediately", Thread.MAX_PRIORITY));
                // The queue needs the executor to compare the pool size with its maximum; until
                // this field is set, the queue accepts every task.
                taskQueue.executor = executor;
                return executor;
            case CPU:
                // With an unbounded queue, ThreadPoolExecutor does not grow past its core size, so
                // this pool runs CPU_COUNT + 1 threads, which is 9 on 8 cores.
                return new ThreadPoolExecutor(CPU_COUNT + 1, 2 * CPU_COUNT + 1, 30, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("cpu", Thread.NORM_PRIORITY));
            case IO:  //IO
                // Core and maximum sizes are equal, for example 17 threads on 8 cores.
                return new ThreadPoolExecutor(CPU_COUNT * 2 + 1, CPU_COUNT * 2 + 1, 30, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("io", Thread.NORM_PRIORITY));
            default:
                return new ThreadPoolExecutor(CPU_COUNT + 1, 2 * CPU_COUNT + 1, 30, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("cpu", Thread.NORM_PRIORITY));
        }
    }

    /**
     * 在执行者池中加入本任务
     * 如果线程池未初始化则进行初始化操作
     *
     * @param type     执行者池标签
     * @param runnable 任务
     */
    public static void executeOnPool(int type, Runnable runnable) {
        ExecutorService executor;
        synchronized (executors) {
            // Creation happens under the lock, so concurrent first calls for one type share a
            // single pool.
            executor = executors.get(type);
            if (executor == null) {
                executor = createExecutor(type);
                executors.put(type, executor);
            }
        }
        // Submission happens outside the lock; the pool's own rules decide whether the task runs
        // at once or waits.
        executor.execute(runnable);
    }

    /**
     * 在CPU管理的线程池中执行本任务
     *
     * @param task 本任务
     */
    public static void executeBackground(final Runnable task) {
        executeOnPool(CPU, task);
    }

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler threadHandler = null;

    /**
     * 单独一个消息线程的handler
     *
     * @return
     */
    public static Handler getThreadHandler() {
        // The first call starts a HandlerThread whose looper backs this handler; later calls reuse
        // it.
        if (threadHandler == null) {
            HandlerThread thread = new HandlerThread("threadHandler");
            thread.start();
            threadHandler = new Handler(thread.getLooper());
        }
        return threadHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs the task synchronously when already on the main looper; otherwise the task is
        // queued to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread, so the task never runs inline.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    // Extends AtomicLong to act as its own thread counter. Names are numbered from 0 within each
    // factory, for example io-pool-0-thread.
    public static final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
        public final String prefix;
        public final int priority;

        public NamedThreadFactory(String prefix, int priority) {
            this.prefix = prefix;
            this.priority = priority;
        }

        @Override
        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r, prefix + "-pool-" + (getAndIncrement()) + "-thread");
            thread.setPriority(priority);
            return thread;
        }
    }

    public static final class CachedTaskQueue extends LinkedBlockingQueue<Runnable> {
        public int waitingLimit = 0;
        public volatile ThreadPoolExecutor executor;

        @Override
        public final boolean offer(Runnable runnable) {
            // onWaiting is true when at least waitingLimit tasks are queued; with the limit at 0
            // it is always true.
            boolean onWaiting = waitingLimit <= size();
            int poolSize = executor == null ? Integer.MAX_VALUE : executor.getPoolSize();
            int maxPoolSize = executor == null ? 0 : executor.getMaximumPoolSize();
            // ThreadPoolExecutor adds a thread when offer returns false. Returning false while the
            // pool is below its maximum therefore makes it grow instead of queue. At the maximum,
            // or before the executor is set, the task is queued.
            return !onWaiting || executor == null || poolSize >= maxPoolSize
                    ? super.offer(runnable) : false;
        }
    }
}
