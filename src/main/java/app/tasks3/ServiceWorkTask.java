/*
 * A ScheduledTask whose execute just calls p on the worker. The worker is null-checked at
 * construction, and the task queue goes to the superclass.
 */
package app.tasks3;

import com.google.android.gms.measurement.internal.zzli;

import java.util.Objects;

public final class ServiceWorkTask extends ScheduledTask {
    public final zzli worker;

    public ServiceWorkTask(zzli worker, TaskQueue taskQueue) {
        super(taskQueue);
        Objects.requireNonNull(worker);
        this.worker = worker;
    }

    @Override
    public final void execute() {
        worker.p();
    }
}
