// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.widget.ImageView;

public class yj {
    public static void a(Bj p0, ImageView p1, Object p2) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
