// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import java.util.Map;
import org.json.JSONObject;

public class gi {
    public static Object a(JSONObject p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object a(String p0, Map p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object a(gi p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object a(oi p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object b(oi p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object c(oi p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object f() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
