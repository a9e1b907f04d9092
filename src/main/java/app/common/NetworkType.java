package app.common;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last failure of each download, keyed by the file's path: its message and its kind, which the
 * download list and the notification show. Kinds: 1 the server answered with an error, 2 the file
 * could not be written where it was to go, 3 another failure, 4 the network was unreachable,
 * 5 the link no longer serves the file (HTTP 403, 404 or 410).
 */
public final class NetworkType {
    /** Error texts of network failures, matched by the retry rules. */
    public static final String[] networkTypes = {"timeout", "Unable to resolve host", "Connection reset", "Failed to connect"};
    private static final ConcurrentHashMap<String, String> errors = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Integer> kinds = new ConcurrentHashMap<>();

    private NetworkType() {
    }

    /** Records why the download to path failed. */
    public static void onTaskFailed(String path, Throwable error) {
        if (path == null) {
            return;
        }
        String message = error == null || error.getMessage() == null ? "" : error.getMessage();
        errors.put(path, message);
        kinds.put(path, classify(error, message));
    }

    static int classify(Throwable error, String message) {
        if (error instanceof UnknownHostException || error instanceof SocketTimeoutException
                || error instanceof ConnectException) {
            return 4;
        }
        if (message.contains("403") || message.contains("404") || message.contains("410")) {
            return 5;
        }
        if (message.contains("Operation not permitted") || message.contains("EACCES")
                || message.contains("ENOSPC") || error instanceof FileNotFoundException) {
            return 2;
        }
        if (message.contains("response code") || message.contains("http-state")) {
            return 1;
        }
        for (String network : networkTypes) {
            if (message.contains(network)) {
                return 4;
            }
        }
        return error instanceof IOException ? 4 : 3;
    }

    public static String getErrorInfo(String path) {
        return path == null ? null : errors.get(path);
    }

    /** The kind of the last failure, 0 when there was none. */
    public static int getSourceType(String path) {
        Integer kind = path == null ? null : kinds.get(path);
        return kind == null ? 0 : kind;
    }

    public static void clear(String path) {
        if (path != null) {
            errors.remove(path);
            kinds.remove(path);
        }
    }
}
