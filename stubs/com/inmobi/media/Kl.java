// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import org.xmlpull.v1.XmlPullParser;

public class Kl {
    public static Object c(XmlPullParser p0, Kl p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object c(Kl p0, Object p1, Object p2) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
