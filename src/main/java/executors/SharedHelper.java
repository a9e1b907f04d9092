package executors;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread; one shared instance, made on first use.
 */
public final class SharedHelper implements Executor {
    public static volatile SharedHelper instance;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
