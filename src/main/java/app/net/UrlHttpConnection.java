/*
 * Adapts java.net.URLConnection to HttpConnection by delegating each call to the wrapped
 * connection field, which the nested factory fills from a URL string.
 */
package app.net;

import app.m3u8.CostStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class UrlHttpConnection implements HttpConnection {

    public URLConnection connection;

    @Override
    public void addHeader(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public void closeStream() {
        // getInputStream opens the connection first if it is not yet connected, and any
        // IOException raised here is discarded.
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {}
    }

    // Only HTTP connections have a response code; others report 0
    @Override
    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        return 0;
    }

    @Override
    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    public static final class ConnectionFactory implements CostStrategy.ConnectionFactory {
        @Override
        public HttpConnection create(String urlStr) throws IOException {
            // A malformed string throws MalformedURLException, an IOException subclass, before any
            // wrapper is created.
            URL url = new URL(urlStr);
            UrlHttpConnection connection = new UrlHttpConnection();
            // openConnection does not connect, so callers can still add headers before connect or
            // getInputStream.
            connection.connection = url.openConnection();
            return connection;
        }
    }
}
