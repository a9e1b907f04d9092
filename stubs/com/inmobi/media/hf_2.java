// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class hf_2 {
    public static Object a(hf_2 p0, Throwable p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
