/*
 * A Runnable that sends one conditional user property over the service connection held in the d
 * field of the zznk. If there is no connection, it logs a discard message and drops the data.
 * Otherwise it calls B with the connection, the event (or null when clearEvent is set) and
 * appInfo, and then calls w. The constructor rejects a null service so the failure surfaces when
 * the task is created, not when it runs.
 */
package app.tasks3;

import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

public final class SendConditionalPropertyTask implements Runnable {
    public final zzr appInfo;
    public final boolean clearEvent;
    public final zzah event;
    public final zznk measurementService;

    public SendConditionalPropertyTask(zznk measurementService, zzr appInfo, boolean clearEvent, zzah event) {
        this.appInfo = appInfo;
        this.clearEvent = clearEvent;
        this.event = event;
        Objects.requireNonNull(measurementService);
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        zznk measurementService = this.measurementService;
        zzga connection = measurementService.d;
        if (connection == null) {
            zzgt logger = ((zzib) measurementService.a).f;
            zzib.l(logger);
            logger.f.a("Discarding data. Failed to send conditional user property to service");
            return;
        }
        zzr appInfo = this.appInfo;
        // When clearEvent is true, null is passed in place of the event; w runs only after B has
        // returned.
        measurementService.B(connection, clearEvent ? null : event, appInfo);
        measurementService.w();
    }
}
