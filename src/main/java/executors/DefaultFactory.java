package executors;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes plain worker threads, as the platform's default thread factory does; one shared instance.
 */
public final class DefaultFactory implements ThreadFactory {
    public static volatile DefaultFactory instance;

    private final ThreadFactory threads = Executors.defaultThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return threads.newThread(runnable);
    }
}
