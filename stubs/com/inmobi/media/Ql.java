// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class Ql {
    public static Object b(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object e(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object f(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object g(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object j(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object m(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object n(Ql p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
