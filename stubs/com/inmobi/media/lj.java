// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class lj {
    public static Object a(lj p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object g(lj p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object r(Object p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
