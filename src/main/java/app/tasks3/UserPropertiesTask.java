/*
 * A Runnable that fetches user properties through the measurement object from service.a.o(). It
 * calls j and then k, builds app info with z(false), and then passes x a UserPropertiesQuery that
 * carries the name, the origin, the internal flag and the callback. Nothing is returned from run.
 */
package app.tasks3;

import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzr;

public final class UserPropertiesTask implements Runnable {
    public final zzcu callback;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final AppMeasurementDynamiteService service;

    public UserPropertiesTask(AppMeasurementDynamiteService service, zzcu callback, String name, String origin, boolean includeInternal) {
        this.callback = callback;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.service = service;
    }

    @Override
    public final void run() {
        // The measurement object is looked up each time run executes, not when the task is
        // created.
        zznk measurement = this.service.a.o();
        measurement.j();
        measurement.k();
        zzr appInfo = measurement.z(false);
        boolean includeInternal = this.includeInternal;
        zzcu callback = this.callback;
        String name = this.name;
        String origin = this.origin;
        measurement.x(new UserPropertiesQuery(measurement, name, origin, appInfo, includeInternal, callback));
    }
}
