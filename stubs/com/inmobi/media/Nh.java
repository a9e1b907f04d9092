// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public class Nh {
    public static void a(GeolocationPermissions.Callback p0, String p1, DialogInterface p2, int p3) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(GeolocationPermissions.Callback p0, String p1, DialogInterface p2, int p3) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
