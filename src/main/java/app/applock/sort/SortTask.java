package app.applock.sort;

/**
 * A sort split into several jobs: pendingCount is how many are still running, and the listener
 * hears once when the last one finishes (app.tasks.TaskDispatcher, kind 1, counts them down).
 */
public final class SortTask {
    public int pendingCount;
    public Listener listener;

    public interface Listener {
        void onFinished();
    }
}
