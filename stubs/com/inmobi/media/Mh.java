// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class Mh {
    public static Object a(I2_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void c() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
