package debug;

import android.util.Log;

/**
 * The app's debug log, under one tag.
 */
public final class DebugLog {
    public static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(TAG, tag + " " + message);
    }

    /** Logs that the display could not be read. */
    public static void warn() {
        Log.w(TAG, "Display unavailable");
    }
}
