package app.common;

import android.os.SystemClock;


import java.util.List;

/**
 * a() reports time since boot including deep sleep, so intervals stay correct when the wall clock
 * is changed.
 */
public final class ElapsedClock implements M5.a_2 {
    public static ElapsedClock INSTANCE;
    public static final ElapsedClock DEFAULT = new ElapsedClock();

    @Override
    public long a() {
        return SystemClock.elapsedRealtime();
    }
}
