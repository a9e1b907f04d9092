/*
 * Abstracts a header-aware connection on top of DownloadConnection: callers add request headers,
 * connect, then read the response code, headers and body stream, and finally close that stream.
 */
package app.net;

import net.DownloadConnection;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection extends DownloadConnection {
    void addHeader(String key, String value);
    void connect() throws IOException;
    InputStream getInputStream() throws IOException;
    void closeStream();
    int getResponseCode() throws IOException;
    String getHeaderField(String name);
    Map<String, List<String>> getHeaderFields();
    Map<String, List<String>> getRequestProperties();
}
