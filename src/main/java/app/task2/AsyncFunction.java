package app.task2;

import async.AsyncResult;

@FunctionalInterface
public interface AsyncFunction<I, O> {

    /**
     * Any exception thrown here becomes the failure of the transformed future.
     */
    AsyncResult<O> apply(I input) throws Exception;

}
