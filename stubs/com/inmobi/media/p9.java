// Stand-in for the InMobi ads SDK (not served here): its logger; no InMobi logger can exist here to be called.
package com.inmobi.media;

public class p9 {
    public void a(String tag, String message) {
        throw new UnsupportedOperationException("InMobi SDK is not available");
    }
}
