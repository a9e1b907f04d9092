/*
 * Callback for integer progress updates and a final completion signal.
 */
package app.lock.callback;

public interface ProgressListener {
    void onComplete();

    void onProgress(int progress);
}
