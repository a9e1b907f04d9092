// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a performance log of named timings.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzdxz {
    public final Map<String, Long> timings = new LinkedHashMap<>();

    public synchronized void a(String name, long millis) {
        timings.put(name, millis);
    }
}
