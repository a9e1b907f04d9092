/*
 * Adapts OkHttp to the download layer's DownloadConnection interface. Factory gives each URL one
 * of two shared clients, each built lazily. Each HttpConnection wraps one request. Headers go onto
 * the builder, connect() builds the Request once and executes it synchronously, and the response
 * accessors read the stored Response until closeStream() clears both fields. Before connect(), the
 * header accessors return null and the body and status accessors throw.
 */
package app.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.m3u8.CostStrategy;
import app.m3u8.TlsSocketFactory;
import net.DownloadConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpConnection implements DownloadConnection {
    public final OkHttpClient client;
    /**
     * Holds the executed Response. It is null before connect() and after closeStream().
     */
    public Response call;
    /**
     * Holds the built Request, created on the first connect() or getRequestProperties() and reused
     * afterwards, so headers added after that point are not sent.
     */
    public Request response;
    public final Request.Builder requestBuilder;

    /**
     * The plain client is built from the builder passed to the constructor, or is a default
     * OkHttpClient when no builder was given.
     */
    public static final class Factory implements CostStrategy.ConnectionFactory {
        public OkHttpClient.Builder clientBuilder;
        public OkHttpClient client;
        public OkHttpClient sslClient;

        public Factory(OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
        }

        public Factory() {
        }

        @Override // app.m3u8.CostStrategy.ConnectionFactory
        public final DownloadConnection create(String str) {
            // Hosts matched against the ssl check list (ErrorUtils.isNotBlocked) use sslClient; every other host
            // uses the plain client.
            if (!ErrorUtils.isNotBlocked(CostStrategy.context, str)) {
                // The client is built at most once under the class lock. The builder reference is
                // then dropped, since it is not read again.
                if (client == null) {
                    synchronized (HttpConnection.Factory.class) {
                        if (client == null) {
                            client = clientBuilder != null ? clientBuilder.build() : new OkHttpClient();
                            clientBuilder = null;
                        }
                    }
                }
            } else if (sslClient == null) {
                synchronized (HttpConnection.Factory.class) {
                    if (sslClient == null) {
                        // The second client uses 30-second connect, read and write timeouts and
                        // retries failed connections. It plugs in TrustAllManager and
                        // AcceptAllHostnameVerifier, both of which defer to the platform defaults.
                        try {
                            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                            httpClientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);
                            httpClientBuilder.readTimeout(30000, TimeUnit.MILLISECONDS);
                            httpClientBuilder.writeTimeout(30000, TimeUnit.MILLISECONDS);
                            httpClientBuilder.retryOnConnectionFailure(true);
                            TrustAllManager trustAllManager = new TrustAllManager();
                            httpClientBuilder.sslSocketFactory(new TlsSocketFactory(trustAllManager), trustAllManager);
                            httpClientBuilder.hostnameVerifier(new AcceptAllHostnameVerifier());
                            sslClient = httpClientBuilder.build();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The list is consulted again here to choose which cached client the new connection
            // gets.
            return ErrorUtils.isNotBlocked(CostStrategy.context, str) ? new HttpConnection(str, sslClient) : new HttpConnection(str, client);
        }
    }

    /**
     * Only records the URL in a fresh builder, with no network access until connect(). OkHttp's
     * url() throws here for a string it cannot parse.
     */
    public HttpConnection(String str, OkHttpClient httpClient) {
        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.url(str);
        this.requestBuilder = httpRequestBuilder;
        this.client = httpClient;
    }

    @Override // net.DownloadConnection
    public final void addHeader(String str, String str2) {
        this.requestBuilder.addHeader(str, str2);
    }

    @Override // net.DownloadConnection
    public final void closeStream() {
        try {
            // Closing the Response releases its body and connection. Any exception, including one
            // from a null Response, is swallowed.
            this.call.close();
        } catch (Exception unused) {
        }
        this.response = null;
        this.call = null;
    }

    @Override // net.DownloadConnection
    public final void connect() throws IOException {
        if (this.response == null) {
            this.response = this.requestBuilder.build();
        }
        // This is a blocking call, and each call issues a new request from the same Request
        // object.
        this.call = this.client.newCall(this.response).execute();
    }

    @Override // net.DownloadConnection
    public final String getHeaderField(String str) {
        String str2;
        Response httpResponse = this.call;
        // Returns null when there is no Response yet or the header is absent.
        return (httpResponse == null || (str2 = httpResponse.headers().get(str)) == null) ? null : str2;
    }

    @Override // net.DownloadConnection
    public final Map<String, List<String>> getHeaderFields() {
        Response httpResponse = this.call;
        if (httpResponse == null) {
            return null;
        }
        return httpResponse.headers().toMultimap();
    }

    @Override // net.DownloadConnection
    public final InputStream getInputStream() throws IOException {
        Response httpResponse = this.call;
        if (httpResponse != null) {
            ResponseBody body = httpResponse.body();
            if (body != null) {
                // The stream stays readable until closeStream() closes the Response.
                return body.byteStream();
            }
            throw new IOException("No body found on response!");
        }
        throw new IOException("Please invoke #execute first!");
    }

    @Override // net.DownloadConnection
    public final int getResponseCode() {
        Response httpResponse = this.call;
        if (httpResponse != null) {
            return httpResponse.code();
        }
        throw new IllegalStateException("Please invoke #execute first!");
    }

    @Override // net.DownloadConnection
    public final Map<String, List<String>> getRequestProperties() {
        // Reports the headers of the Request that will be sent or was sent, building it first if
        // needed.
        if (this.response == null) {
            this.response = this.requestBuilder.build();
        }
        return this.response.headers().toMultimap();
    }
}
