// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class j1_2 {
    public static Object a(l1_2 p0, W_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
