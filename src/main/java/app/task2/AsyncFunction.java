/*
 * Maps an input to a future of the output; apply may throw any exception.
 */
package app.task2;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O> {

    ListenableFuture<O> apply(I input) throws Exception;

}
