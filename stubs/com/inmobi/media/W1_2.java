// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class W1_2 {
    public static void a(W1_2 p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(W1_2 p0, AdMetaInfo p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
