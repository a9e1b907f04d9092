/*
 * A future that runs an AsyncFunction on the result of an input future and completes with the
 * outcome of the future that function returns. run is registered as a listener on the input: it
 * waits for the input, applies the function, stores the returned future in delegateFuture and
 * attaches a listener that pushes its outcome into the inherited completer. resultQueue carries
 * the mayInterruptIfRunning flag from cancel to run, doneLatch tells get that run has finished,
 * and the inherited delegate reports the final state.
 */
package app.task2;

import app.util4.SourceClassifier;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureTask<I, O> extends FutureListenable<O> implements Runnable {
    public AsyncFunction<? super I, ? extends O> function;
    public ListenableFuture<? extends I> inputFuture;
    /**
     * volatile because run and its listener write it while cancel and get read it from other
     * threads; null before the function returns and after the output settles.
     */
    public volatile ListenableFuture<? extends O> delegateFuture;
    /**
     * Capacity one: holds the cancel flag until run takes it to cancel a future that appeared
     * after cancellation.
     */
    public final LinkedBlockingQueue resultQueue = new LinkedBlockingQueue(1);
    /**
     * Counted down in run's finally block, releasing get calls that wait for the function to have
     * been applied.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    /**
     * Like Futures.getUninterruptibly, but for queue.take.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        int is_interrupted = 0;
        try {
            while (true) {
                try {
                    return queue.take();
                }
                catch (InterruptedException interrupted_exception) {
                    is_interrupted = 1;
                }
            }
        } finally {
            if (is_interrupted != 0)
                Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean is_interrupted = false;

        // When delegate refuses the cancel, nothing is propagated and false is returned.
        boolean boolean_result = delegate.cancel(mayInterruptIfRunning);

        if (boolean_result) {
            LinkedBlockingQueue queue = this.resultQueue;
            Boolean _mayInterruptIfRunning = mayInterruptIfRunning;

            try {
                while (true) {
                    try {
                        // Queued for run, which may see the cancellation only after the function
                        // returned its future and then cancels that future with this flag.
                        queue.put(_mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException e) {
                        is_interrupted = true;
                    }
                }
            } finally {
                if (is_interrupted)
                    Thread.currentThread().interrupt();
            }

            // Inner futures are cancelled with the same flag; either may already be null.
            ListenableFuture<? extends I> input = this.inputFuture;
            if (input != null)
                input.cancel(mayInterruptIfRunning);

            ListenableFuture<? extends O> output = this.delegateFuture;
            if (output != null)
                output.cancel(mayInterruptIfRunning);

            return true;
        }

        return false;
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        // Waits for the input, then for run to finish, then for the output; a failure of either
        // inner future is thrown before delegate is consulted.
        if (!delegate.isDone()) {
            ListenableFuture<? extends I> future = this.inputFuture;
            if (future != null)
                future.get();
            this.doneLatch.await();
            ListenableFuture<? extends O> output = this.delegateFuture;
            if (output != null)
                output.get();
        }
        return delegate.get();
    }

    @Override
    public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.isDone()) {
            // The deadline is tracked in nanoseconds, so 2 SECONDS becomes 2,000,000,000 ns, and
            // each stage deducts its measured elapsed time from what remains.
            int need_unit_to_be_nanoseconds = unit != TimeUnit.NANOSECONDS ? 1 : 0;
            if (need_unit_to_be_nanoseconds != 0) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            ListenableFuture<? extends I> future = this.inputFuture;
            if (future != null) {
                long start_time = System.nanoTime();
                future.get(timeout, unit);
                // Math.max stops a backwards clock reading from adding time to the budget.
                timeout -= Math.max(0L, System.nanoTime() - start_time);
            }

            long start_time = System.nanoTime();
            if (this.doneLatch.await(timeout, unit)) {
                timeout -= Math.max(0L, System.nanoTime() - start_time);
                ListenableFuture<? extends O> output = this.delegateFuture;
                if (output != null)
                    output.get(timeout, unit);
            } else {
                // The latch timing out means run has not finished, so the whole call times out.
                throw new TimeoutException();
            }
        }

        return delegate.get(timeout, unit);
    }

    @Override
    public void run() {
        try {
            I input = null;
            try {
                input = Futures.getUninterruptibly(this.inputFuture);
            } catch (CancellationException cancelled) {
                // A cancelled input cancels this task without interruption.
                this.cancel(false);
                return;
            } catch (ExecutionException cause) {
                CallbackToFutureAdapter.Completer<O> completer = this.completer;
                if (completer != null)
                    completer.setException(cause.getCause());
                return;
            }

            // The function may throw; such exceptions reach the catch clauses below and fail the
            // completer.
            final ListenableFuture<? extends O> result = (ListenableFuture<? extends O>)this.function.apply(input);
            this.delegateFuture = result;
            // If delegate was already cancelled, the new future is cancelled with the flag that
            // cancel queued; take blocks until cancel has put it.
            if (!delegate.isCancelled()) {
                result.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            try {
                                O value = Futures.getUninterruptibly(result);
                                CallbackToFutureAdapter.Completer<O> completer = ListenableFutureTask.this.completer;
                                if (completer != null)
                                    completer.set(value);
                            } catch (CancellationException cancelled) {
                                ListenableFutureTask.this.cancel(false);
                            } catch (ExecutionException cause) {
                                CallbackToFutureAdapter.Completer<O> completer = ListenableFutureTask.this.completer;
                                if (completer != null)
                                    completer.setException(cause.getCause());
                                return;
                            }
                        } finally {
                            // Cleared in every outcome so a later cancel does not touch the
                            // finished output.
                            ListenableFutureTask.this.delegateFuture = null;
                        }
                    }
                }, SourceClassifier.getSharedHelper());
            } else {
                result.cancel((Boolean) takeUninterruptibly(this.resultQueue));
                this.delegateFuture = null;
            }
        } catch (UndeclaredThrowableException cause) {
            CallbackToFutureAdapter.Completer<O> completer = this.completer;
            if (completer != null)
                completer.setException(cause.getCause());
        } catch (Exception exception) {
            CallbackToFutureAdapter.Completer<O> completer = this.completer;
            if (completer != null)
                completer.setException(exception);
        } catch (Error error) {
            CallbackToFutureAdapter.Completer<O> completer = this.completer;
            if (completer != null)
                completer.setException(error);
        } finally {
            // Dropping function and inputFuture releases them once run ends; the countDown lets
            // waiting get calls continue even when run failed.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }

    }

    public ListenableFutureTask(AsyncFunction<? super I,? extends O> function, ListenableFuture<? extends I> inputFuture) {
        this.function = function;
        // Throws NullPointerException for a null input future.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }
}
