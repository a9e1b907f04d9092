// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;

public class Jc_2 {
    public static Object a(Jc_2 p0, InMobiNative p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object b(Jc_2 p0, InMobiNative p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object c(Jc_2 p0, InMobiNative p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object e(Jc_2 p0, InMobiNative p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object g(Jc_2 p0, InMobiNative p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
