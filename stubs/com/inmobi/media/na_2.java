// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class na_2 {
    public static void a(Object p0, AdMetaInfo p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
