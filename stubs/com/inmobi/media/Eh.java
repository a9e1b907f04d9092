// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import java.util.Set;

public class Eh {
    public static Object a(Set p0, o4_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
