/*
 * Forwards a future's outcome to a CallbackToFutureAdapter completer: failures go to setException
 * and results go to set.
 */
package app.task2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterCallback implements FutureCallback<Object> {
    public final CallbackToFutureAdapter.Completer completer;

    @Override
    public void onFailure(Throwable throwable) {
        completer.setException(throwable);
    }

    @Override
    public void onSuccess(Object result) {
        // If set itself throws, that throwable is passed to setException, so the completer still
        // receives an outcome.
        CallbackToFutureAdapter.Completer completer = this.completer;
        try {
            completer.set(result);
        } catch (Throwable e) {
            completer.setException(e);
        }
    }

    public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
