// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class we_2 {
    public static Object b(we_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object e(we_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object g(we_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object h(we_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
