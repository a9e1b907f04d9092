// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class a2_2 {
    public static Object e(a2_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(a2_2 p0, c6_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(a2_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void c(a2_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void d(a2_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void f(a2_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
