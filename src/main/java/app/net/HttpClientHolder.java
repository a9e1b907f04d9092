package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client that the video parsers share (one connection pool and dispatcher).
 */
public final class HttpClientHolder {
    private static volatile OkHttpClient client;
    private static volatile OkHttpClient embedClient;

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
