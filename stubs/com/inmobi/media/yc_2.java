// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class yc_2 {
    public static boolean a(View p0, MotionEvent p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
