package app.media;

import android.util.Log;

import java.util.ArrayList;

/**
 * What a database read returns when the disk is full: the error is logged and the caller goes on
 * with an empty list of rows instead of failing. The names are the ones each caller uses.
 */
public final class ErrorFallback {
    private static final String TAG = "ErrorFallback";

    private ErrorFallback() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T fallback(Throwable error) {
        Log.e(TAG, "database read failed, using an empty list", error);
        return (T) new ArrayList<>();
    }

    public static <T> T fallbackList(Throwable error) {
        return fallback(error);
    }

    public static <T> T recover(Throwable error) {
        return fallback(error);
    }

    public static <T> T emptyList(Throwable error) {
        return fallback(error);
    }

    public static <T> T emptyListOnError(Throwable error) {
        return fallback(error);
    }

    public static <T> T emptyResult(Throwable error) {
        return fallback(error);
    }

    public static <T> T handle(Throwable error) {
        return fallback(error);
    }

    public static <T> T handleFullError(Throwable error) {
        return fallback(error);
    }

    public static <T> T of(Throwable error) {
        return fallback(error);
    }

    public static <T> T onDatabaseError(Throwable error) {
        return fallback(error);
    }

    public static <T> T onDatabaseFull(Throwable error) {
        return fallback(error);
    }
}
