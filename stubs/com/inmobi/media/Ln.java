// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.view.View;

public class Ln {
    public static Object b(View p0, oi p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
