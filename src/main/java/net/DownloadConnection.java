package net;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** One HTTP connection of a download: request headers, then the response's code, headers and body. */
public interface DownloadConnection {
    void addHeader(String name, String value);

    void connect() throws IOException;

    int getResponseCode() throws IOException;

    String getHeaderField(String name);

    Map<String, List<String>> getHeaderFields();

    Map<String, List<String>> getRequestProperties();

    InputStream getInputStream() throws IOException;

    void closeStream();
}
