package app.core3;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzne;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzpf;
import com.google.android.gms.measurement.internal.zzr;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchTask(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                PinCodeView lockView = (PinCodeView) first;
                String newPattern = (String) second;
                lockView.reset(true);
                if (lockView.gestureManager != null) {
                    lockView.gestureManager.notifyInputFinished(2, newPattern, lockView.mode);
                    return;
                }
                return;
            case 1:
                zzjc serviceImpl = (zzjc) first;
                serviceImpl.a.A();
                zzah property = (zzah) second;
                if (property.c.T0() != null) {
                    zzpf processor = serviceImpl.a;
                    String packageName = property.a;
                    Preconditions.h(packageName);
                    zzr record = processor.O(packageName);
                    if (record != null) {
                        processor.X(property, record);
                        return;
                    }
                    return;
                }
                zzpf processor2 = serviceImpl.a;
                String str = property.a;
                Preconditions.h(str);
                zzr record2 = processor2.O(str);
                if (record2 != null) {
                    processor2.Y(property, record2);
                    return;
                }
                return;
            default:
                zzne connection = (zzne) first;
                synchronized (connection) {
                    connection.a = false;
                    zznk client = connection.c;
                    if (!client.A()) {
                        zzgt logger = ((zzib) client.a).f;
                        zzib.l(logger);
                        logger.n.a("Connected to service");
                        zzga service = (zzga) second;
                        client.j();
                        client.d = service;
                        client.w();
                        client.y();
                    }
                }
                return;
        }
    }
}
