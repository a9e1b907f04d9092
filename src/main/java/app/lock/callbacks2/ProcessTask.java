package app.lock.callbacks2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzpf;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

import app.intruder.alert.HistoryHelper;
import app.intruder.alert.IntruderEmailSender;

/**
 * Kind 0 saves a flagged record and checks the email schedule; kind 1 runs the zzjc steps.
 */
public final class ProcessTask implements Runnable {
    public final Object request;
    public final Object service;
    public final int kind;

    public ProcessTask(zzjc service, zzr request) {
        super();
        this.kind = 1;
        this.request = request;
        // Only the zzjc constructor rejects a null service.
        Objects.requireNonNull(service);
        this.service = service;

    }

    public ProcessTask(String packageName, String state) {
        super();
        this.kind = 0;
        this.request = packageName;
        this.service = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryHelper historyHelper = HistoryHelper.getInstance();
                historyHelper.getClass();
                HistoryHelper.saveFlaggedRecord((String) this.request, (String) this.service);
                IntruderEmailSender.checkAndSchedule();
                return;
            }
            // Any kind other than 0 lands here, so request and service must be the types the zzjc
            // constructor stored.
            default:
                zzjc zzjc = (zzjc) this.service;
                zzjc.a.A();
                zzpf app = zzjc.a;
                app.d().j();
                app.k0();
                zzr response = (zzr) this.request;
                Preconditions.e(response.a);
                app.l0(response);
                app.m0(response);
        }

    }
}
