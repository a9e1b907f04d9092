/*
 * Keeps one lazily created BackgroundExecutor, built under a lock on the class with a second null
 * check so that concurrent first callers all get the same object.
 */
package app.feedback;

import java.util.concurrent.ExecutorService;

public final class BackgroundExecutor {
    public static volatile BackgroundExecutor instance;

    public static ExecutorService executorService;

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }
}
