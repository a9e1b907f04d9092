// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public class L5_2 {
    public static void a(Integer p0, Context p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(WindowInsets p0, Context p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
