// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class Je_2 {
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

    public static Object e() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object f() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object g() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object h() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object i() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
