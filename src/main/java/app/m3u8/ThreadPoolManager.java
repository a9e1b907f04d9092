/*
 * Runs tasks on one lazily created, process-wide fixed thread pool reached through a
 * double-checked singleton.
 */
package app.m3u8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    public static ThreadPoolManager instance;
    public ExecutorService executor;
    public int poolSize;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * The pool is built on the first execute: an unset poolSize takes the processor count, then
     * anything up to 3 becomes 3, so 8 cores give 8 threads and 2 give 3.
     */
    public final void execute(Runnable task) {
        if (executor == null) {
            if (poolSize <= 0) {
                poolSize = Runtime.getRuntime().availableProcessors();
            }
            if (poolSize <= 3) {
                poolSize = 3;
            }
            executor = Executors.newFixedThreadPool(poolSize);
        }
        executor.execute(task);
    }
}
