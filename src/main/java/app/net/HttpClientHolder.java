package app.net;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * The one OkHttp client that the video parsers share (one connection pool and dispatcher).
 */
public final class HttpClientHolder {
    private static volatile OkHttpClient client;
    private static volatile OkHttpClient embedClient;
    private static volatile OkHttpClient legacyClient;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * The client for devices below Android 10 (API 29): it also accepts the older TLS versions and
     * cipher suites that those devices and the servers they reach still use.
     */
    public static OkHttpClient getLegacyClient() {
        if (legacyClient == null) {
            synchronized (HttpClientHolder.class) {
                if (legacyClient == null) {
                    legacyClient = new OkHttpClient.Builder()
                            .connectionSpecs(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return legacyClient;
    }

    /** A client of its own (own connection pool) for Instagram embed pages. */
    public static OkHttpClient getEmbedClient() {
        if (embedClient == null) {
            synchronized (HttpClientHolder.class) {
                if (embedClient == null) {
                    embedClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return embedClient;
    }
}
