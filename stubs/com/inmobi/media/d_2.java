// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class d_2 {
    public static Object b(Function0 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
