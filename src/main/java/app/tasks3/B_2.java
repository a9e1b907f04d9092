package app.tasks3;

import java.io.IOException;
import java.util.Map;

/** Result of a measurement upload: the url, the HTTP status, the failure if any, the body and the headers. */
public interface B_2 {
    void a(String url, int status, IOException failure, byte[] body, Map headers);
}
