/*
 * Holds one HeartbeatStorage and uses FileDeleteTask.INSTANCE as the disposed marker; dispose
 * swaps the marker in with getAndSet, so the previous value is disposed by only one caller.
 */
package disposables;

import heartbeat.HeartbeatStorage;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<HeartbeatStorage> implements HeartbeatStorage {
    @Override
    public boolean isDisposed() {
        return get() == FileDeleteTask.INSTANCE;
    }

    @Override
    public void dispose() {
        HeartbeatStorage d;
        HeartbeatStorage current = get();
        if (current != FileDeleteTask.INSTANCE && (d = getAndSet(FileDeleteTask.INSTANCE)) != null && d != FileDeleteTask.INSTANCE) {
            d.dispose();
        }
    }
}
