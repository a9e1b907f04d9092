/*
 * Clock that returns milliseconds since boot, including deep sleep, from
 * SystemClock.elapsedRealtime.
 */
package app.common;

import android.os.SystemClock;


public final class ElapsedClock {
    public static ElapsedClock INSTANCE;
    public static final ElapsedClock DEFAULT = new ElapsedClock();

    public long a() {
        return SystemClock.elapsedRealtime();
    }
}
