package app.intruder;

import java.util.concurrent.Executor;

/**
 * Runs save callbacks on the capture's background handler, which must exist when execute is
 * called.
 */
public final class HandlerExecutor implements Executor {

    public final IntruderCapture owner;

    public HandlerExecutor(IntruderCapture intruderCapture) {
        this.owner = intruderCapture;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.owner.handler.post(runnable);
    }
}
