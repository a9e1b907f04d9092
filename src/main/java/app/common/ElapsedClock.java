package app.common;

import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.measurement.internal.zzfx;

import java.util.List;

/**
 * a() reports time since boot including deep sleep, so intervals stay correct when the wall clock
 * is changed.
 */
public final class ElapsedClock implements M5.a_2, q7.p_2 {
    public static ElapsedClock INSTANCE;
    public static final ElapsedClock DEFAULT = new ElapsedClock();

    @Override
    public long a() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object zza() {
        List flags = zzfx.a;
        return Integer.valueOf((int) zzoy.zzas());
    }
}
