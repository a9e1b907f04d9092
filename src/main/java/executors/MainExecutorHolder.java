package executors;

/**
 * Holds the one executor for the main thread, made on first use.
 */
public final class MainExecutorHolder {
    public static volatile MainExecutor instance;

    private MainExecutorHolder() {
    }
}
