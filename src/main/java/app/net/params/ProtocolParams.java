package app.net.params;

import net.renvatec.HttpProtocolVersion;

import app.util5.NoOpCacheHelper;

@Deprecated
public final class ProtocolParams {

    /**
     * With BasicParams, a null version removes the key instead of storing null.
     */
    public static void setVersion(final Params params, final HttpProtocolVersion version) {
        NoOpCacheHelper.checkNotNull(params, "HTTP parameters");
        params.put(version, "http.protocol.version");
    }
}
