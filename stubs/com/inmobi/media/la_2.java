// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.content.Context;

public class la_2 {
    public static Object a(la_2 p0, c6_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(la_2 p0, gi p1, Context p2) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(la_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
