package app.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.m3u8.CostStrategy;
import app.m3u8.TlsSocketFactory;
import net.DownloadConnection;

public final class HttpConnection implements DownloadConnection {
    public final sg.w_2 client;
    public sg.D_2 call;
    public sg.y_2 response;
    public final sg.y_2.a_2 requestBuilder;

    /**
     * Builds connections for CostStrategy. Two clients are cached lazily per Factory instance, but
     * the lock is the Factory class, shared by all instances.
     */
    public static final class Factory implements CostStrategy.ConnectionFactory {
        public sg.w_2.a_2 clientBuilder;
        public sg.w_2 client;
        public sg.w_2 sslClient;

        public Factory(sg.w_2.a_2 clientBuilder) {
            this.clientBuilder = clientBuilder;
        }

        public Factory() {
        }

        @Override // app.m3u8.CostStrategy.ConnectionFactory
        public final DownloadConnection create(String str) {
            // Hosts matched against CostStrategy.insecureHosts use sslClient; every other host
            // uses the plain client.
            if (!ErrorUtils.isNotBlocked(CostStrategy.insecureHosts, str)) {
                if (client == null) {
                    synchronized (HttpConnection.Factory.class) {
                        if (client == null) {
                            // The builder is used once and then dropped, so later changes to it
                            // have no effect. Without a builder, the client is built with
                            // defaults.
                            client = clientBuilder != null ? new sg.w_2(clientBuilder) : new sg.w_2();
                            clientBuilder = null;
                        }
                    }
                }
            } else if (sslClient == null) {
                synchronized (HttpConnection.Factory.class) {
                    if (sslClient == null) {
                        // Both 30 s timeouts and a custom socket factory and hostname verifier
                        // apply only to this client. If building throws, sslClient stays null, and
                        // the next create call tries again.
                        try {
                            sg.w_2.a_2 httpClientBuilder = new sg.w_2.a_2();
                            httpClientBuilder.a(30000, TimeUnit.MILLISECONDS);
                            httpClientBuilder.b(30000, TimeUnit.MILLISECONDS);
                            httpClientBuilder.d(30000, TimeUnit.MILLISECONDS);
                            httpClientBuilder.f = true;
                            TrustAllManager trustAllManager = new TrustAllManager();
                            httpClientBuilder.c(new TlsSocketFactory(trustAllManager), trustAllManager);
                            httpClientBuilder.s = new AcceptAllHostnameVerifier();
                            sslClient = new sg.w_2(httpClientBuilder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return ErrorUtils.isNotBlocked(CostStrategy.insecureHosts, str) ? new HttpConnection(str, sslClient) : new HttpConnection(str, client);
        }
    }

    public HttpConnection(String str, sg.w_2 httpClient) {
        sg.y_2.a_2 httpRequestBuilder = new sg.y_2.a_2();
        httpRequestBuilder.g(str);
        this.requestBuilder = httpRequestBuilder;
        this.client = httpClient;
    }

    @Override // net.DownloadConnection
    public final void addHeader(String str, String str2) {
        this.requestBuilder.a(str, str2);
    }

    @Override // net.DownloadConnection
    public final void closeStream() {
        try {
            this.call.close();
        } catch (Exception unused) {
        }
        this.response = null;
        this.call = null;
    }

    /**
     * response is built from requestBuilder only once. Headers added after the first connect or
     * getRequestProperties never reach the request.
     */
    @Override // net.DownloadConnection
    public final void connect() {
        if (this.response == null) {
            this.response = this.requestBuilder.b();
        }
        this.call = this.client.a(this.response).c();
    }

    @Override // net.DownloadConnection
    public final String getHeaderField(String str) {
        String str2;
        sg.D_2 httpResponse = this.call;
        return (httpResponse == null || (str2 = httpResponse.f.c(str)) == null) ? null : str2;
    }

    @Override // net.DownloadConnection
    public final Map<String, List<String>> getHeaderFields() {
        sg.D_2 httpResponse = this.call;
        if (httpResponse == null) {
            return null;
        }
        return httpResponse.f.f();
    }

    @Override // net.DownloadConnection
    public final InputStream getInputStream() throws IOException {
        sg.D_2 httpResponse = this.call;
        if (httpResponse != null) {
            sg.F_2 body = httpResponse.g;
            if (body != null) {
                return body.o().S0();
            }
            throw new IOException("No body found on response!");
        }
        throw new IOException("Please invoke #execute first!");
    }

    @Override // net.DownloadConnection
    public final int getResponseCode() {
        sg.D_2 httpResponse = this.call;
        if (httpResponse != null) {
            return httpResponse.d;
        }
        throw new IllegalStateException("Please invoke #execute first!");
    }

    @Override // net.DownloadConnection
    public final Map<String, List<String>> getRequestProperties() {
        if (this.response == null) {
            this.response = this.requestBuilder.b();
        }
        return this.response.c.f();
    }
}
