// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class ob {
    public static void a(ConnectionResult p0) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
