/*
 * Holds a settable executor field next to one shared cached thread pool, created when the class
 * loads.
 */
package app.eventbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public ExecutorService executor;
    public static final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
}
