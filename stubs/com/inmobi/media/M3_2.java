// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.view.View;

public class M3_2 {
    public static void a(M3_2 p0, View p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
