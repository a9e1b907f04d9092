// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class xa_2 {
    public static Object a(xa_2 p0, Pe_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object c(xa_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(xa_2 p0, String p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(xa_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(xa_2 p0, String p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(xa_2 p0, String p1, String p2) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void c(xa_2 p0, String p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void f(xa_2 p0, String p1, String p2) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
