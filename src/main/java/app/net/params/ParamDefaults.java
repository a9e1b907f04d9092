/*
 * Static helpers that write fixed HTTP parameter names: connection timeout, socket timeout, a
 * socket buffer size of 8192, and stale check set to false. Only setConnectionTimeout checks
 * params for null; the others call it directly, so null fails with NullPointerException.
 */
package app.net.params;

@Deprecated
public final class ParamDefaults {

    public static void setConnectionTimeout(final Params params, final int i) {
        if (params == null) throw new IllegalArgumentException("HTTP parameters may not be null");
        params.putInt(i, "http.connection.timeout");
    }

    public static void setSoTimeout(final Params params, final int i) {
        params.putInt(i, "http.socket.timeout");
    }

    public static void setSocketBufferSize(final BasicParams basicParams) {
        basicParams.putInt(8192, "http.socket.buffer-size");
    }

    public static void setStaleCheck(final BasicParams basicParams) {
        basicParams.putFalse("http.connection.stalecheck");
    }
}
