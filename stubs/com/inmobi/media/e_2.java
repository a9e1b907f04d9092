// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

public class e_2 {
    public static Object a() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
