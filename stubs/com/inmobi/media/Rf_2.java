// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class Rf_2 {
    public static Object a(WeakReference p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
