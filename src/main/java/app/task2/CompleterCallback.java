package app.task2;

import completion.LoadTasks;

public final class CompleterCallback implements FutureCallback<Object> {
    public final LoadTasks.Completer completer;

    @Override
    public void onFailure(Throwable throwable) {
        completer.setException(throwable);
    }

    @Override
    public void onSuccess(Object result) {
        LoadTasks.Completer completer = this.completer;
        // An exception from set is routed into setException instead of propagating to the
        // listener's executor.
        try {
            completer.set(result);
        } catch (Throwable e) {
            completer.setException(e);
        }
    }

    public CompleterCallback(LoadTasks.Completer completer) {
        this.completer = completer;
    }
}
