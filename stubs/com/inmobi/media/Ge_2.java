// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class Ge_2 {
    public static Object a(Ge_2 p0, Object p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object b(Ge_2 p0, boolean p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
