// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class l1_2 {
    public static Object a(l1_2 p0, c6_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object a(l1_2 p0, lk p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(l1_2 p0, Object p1, Object p2) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void c(l1_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
