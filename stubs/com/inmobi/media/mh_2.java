// Stand-in for the InMobi ads SDK (not served here): an internal of its ad code; each member throws, since no InMobi ad can exist here to reach it.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import java.util.List;

public class mh_2 {
    public static Object a(mh_2 p0, Zg_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static Object a(mh_2 p0, hh_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(Object p0, mh_2 p1) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void a(mh_2 p0, Object p1, BillingResult p2, List p3) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }

    public static void b(mh_2 p0, Object p1, BillingResult p2, List p3) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
