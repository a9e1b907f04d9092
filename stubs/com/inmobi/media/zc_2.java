// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class zc_2 {
    public static Object a(int[] p0, I2_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
