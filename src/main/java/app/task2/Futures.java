/*
 * Static helpers that connect ListenableFuture results to CallbackToFutureAdapter completers.
 * addCallbackWithExecutor registers a CallbackRunnable on the future, which reads the finished
 * value through getDoneUnchecked and getUninterruptibly and passes it to a CompleterCallback that
 * completes the completer. transform instead registers a ListenableFutureTask, chaining an
 * AsyncFunction after the input future.
 */
package app.task2;

import app.feedback.Checks;
import app.tasks2.NetworkChecker;
import app.util4.SourceClassifier;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import executors.TaskExecutor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures {
    /**
     * Reads a future expected to be complete; the done flag and a message containing the future go
     * to Checks.checkState before the value is read.
     */
    public static Object getDoneUnchecked(ListenableFuture future)
            throws ExecutionException {
        boolean done = future.isDone();
        StringBuilder future_done_check_string_builder = new StringBuilder();
        future_done_check_string_builder.append("Future was expected to be done, ");
        future_done_check_string_builder.append(future);
        String future_done_check_string = future_done_check_string_builder.toString();
        Checks.checkState(future_done_check_string, done);
        return getUninterruptibly(future);
    }

    /**
     * Wraps a value in AdState.Value; null maps to the shared NULL_VALUE instead of a new wrapper.
     */
    public static AdState.Value immediateValue(Object value) {
        AdState.Value tmp;
        if (value == null)
            tmp = AdState.Value.NULL_VALUE;
        else
            tmp = new AdState.Value<>(value);

        return tmp;
    }

    public static <V> ListenableFuture<V> makeSafe(ListenableFuture<V> input) {
        // getClass() throws NullPointerException on a null input; a done future is returned as is,
        // and any other is wrapped through a NetworkChecker resolver.
        input.getClass();
        if (input.isDone())
            return input;

        NetworkChecker worker = new NetworkChecker(input, 2);
        return CallbackToFutureAdapter.getFuture(worker);
    }

    public static <V> void addCallback(final ListenableFuture<V> future,
                                   final CallbackToFutureAdapter.Completer<V> completer) {
        // Always true: once completer is cancelled, future is cancelled with interruption.
        boolean execute_in_the_caller_thread = true;
        Futures.addCallbackWithExecutor(execute_in_the_caller_thread, future, completer, SourceClassifier.getSharedHelper());
    }

    public static void addCallbackWithExecutor(boolean mustExitThreadWhenFinished,
                                          ListenableFuture future,
                                          CallbackToFutureAdapter.Completer completer,
                                          TaskExecutor executor) {
        // Each getClass() throws NullPointerException for a null argument before anything is
        // registered.
        future.getClass();
        completer.getClass();
        executor.getClass();

        CompleterCallback callback = new CompleterCallback(completer);

        // The listener runs on the given executor once the future completes and relays success or
        // failure to the completer.
        CallbackRunnable callback_task = new CallbackRunnable(future, callback);
        future.addListener(callback_task, executor);

        // With the flag set, cancelling the completer's future cancels the source future with
        // interruption, on the shared helper executor.
        if (mustExitThreadWhenFinished) {
            CancelFutureTask cancel_future_task = new CancelFutureTask(future);
            TaskExecutor shared_helper = SourceClassifier.getSharedHelper();

            completer.addCancellationListener(cancel_future_task, shared_helper);
        }
    }

    /**
     * Retries get after every interrupt and sets the interrupt flag again before returning or
     * throwing. Two interrupts during the wait mean two retries, then the value is returned with
     * the flag set.
     */
    public static <V> V getUninterruptibly(Future<V> future)
            throws ExecutionException {
        boolean is_interrupted = false;
        V result;
        try {
            while (true) {
                try {
                    result = future.get();
                    return result;
                } catch (InterruptedException ie) {
                    is_interrupted = true;
                }
            }
        } finally {
            if (is_interrupted)
                Thread.currentThread().interrupt();
        }
    }

    public static ListenableFutureTask transform(ListenableFuture future, AsyncFunction function, Executor executor) {
        // The task is both the input's listener and the returned output future.
        ListenableFutureTask output = new ListenableFutureTask(function, future);
        future.addListener(output, executor);
        return output;
    }

    public static final class CallbackRunnable<V> implements Runnable {

        public final FutureCallback<? super V> callback;
        public final ListenableFuture<V> future;

        public CallbackRunnable(
                ListenableFuture<V> future, FutureCallback<? super V> callback) {
            this.callback = callback;
            this.future = future;
        }

        @Override
        public void run() {
            final V value;
            try {
                value = (V) Futures.getDoneUnchecked(future);
            } catch (ExecutionException e) {
                // The cause is unwrapped so the callback sees the original failure; the wrapper
                // itself is passed only when it has no cause.
                Throwable cause = e.getCause();
                if (cause == null) {
                    callback.onFailure(e);
                } else {
                    callback.onFailure(cause);
                }
                return;
            } catch (RuntimeException e) {
                callback.onFailure(e);
                return;
            } catch (Error e) {
                callback.onFailure(e);
                return;
            }

            // onSuccess sits outside the try, so an exception thrown by the callback propagates
            // instead of being reported through onFailure.
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return CallbackRunnable.class.getSimpleName() + "," + callback;
        }
    }
}
