// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class z5_2 {
    public static Object C() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object D() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object a() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object b() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object c() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object d() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void F() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void H() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void L() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void N() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void P() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
