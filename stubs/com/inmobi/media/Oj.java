// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class Oj {
    public static Object a(Intent p0, Context p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
