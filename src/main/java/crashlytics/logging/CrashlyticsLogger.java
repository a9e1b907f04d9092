/*
 * Implements the LogSink check by calling Log.isLoggable for a fixed tag at debug level (3).
 */
package crashlytics.logging;

import android.util.Log;

public final class CrashlyticsLogger implements LogSink {
    @Override
    public final void checkLoggable(LogHandler handler) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
