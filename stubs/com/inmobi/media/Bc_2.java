// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.os.Bundle;

public class Bc_2 {
    public static Object a(Bundle p0, String p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object b() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object d() {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
