/*
 * A Runnable that sends one event over the service connection stored in the d field of the zznk.
 * If the connection is null, it logs a discard message and returns without sending. Otherwise it
 * calls B with the event (or null when useNullEvent is set) and appInfo, then calls w. The
 * constructor does not null-check the service, so a null one fails only inside run.
 */
package app.tasks3;

import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzr;

public final class SendEventTask implements Runnable {
    public final zzr appInfo;
    public final boolean useNullEvent;
    public final zzbg event;
    public final zznk measurementService;

    public SendEventTask(zznk measurementService, zzr appInfo, boolean useNullEvent, zzbg event) {
        this.appInfo = appInfo;
        this.useNullEvent = useNullEvent;
        this.event = event;
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        zznk measurementService = this.measurementService;
        zzga connection = measurementService.d;
        if (connection == null) {
            zzgt logger = ((zzib) measurementService.a).f;
            zzib.l(logger);
            logger.f.a("Discarding data. Failed to send event to service");
            return;
        }
        zzr appInfo = this.appInfo;
        // useNullEvent swaps the stored event for null; appInfo is always passed.
        measurementService.B(connection, useNullEvent ? null : event, appInfo);
        measurementService.w();
    }
}
