package app.report;

import android.util.Log;

/**
 * Records a caught error that the app survives, or a note on a background step.
 */
public final class ErrorReporter {
    public static void log(String message) {
        Log.i("ErrorReporter", message);
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "caught", error);
    }
}
