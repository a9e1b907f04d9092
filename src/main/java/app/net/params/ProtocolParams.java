/*
 * Stores an HTTP protocol version under http.protocol.version, rejecting null params; with
 * BasicParams a null version removes the entry.
 */
package app.net.params;

import net.renvatec.HttpProtocolVersion;

@Deprecated
public final class ProtocolParams {

    public static void setVersion(final Params params, final HttpProtocolVersion version) {
        if (params == null) throw new IllegalArgumentException("HTTP parameters may not be null");
        params.put(version, "http.protocol.version");
    }
}
