// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the SDK's shared services (D), of which the program reads k and o.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class zzt {
    public static final zzt D = new zzt();

    /** The clock. */
    public final Object k = new Object();
    /** Receives the keys handed over by its callers. */
    public final Registry o = new Registry();

    public static final class Registry {
        public final List<Object> keys = new ArrayList<>();

        public synchronized void a(Object key) {
            keys.add(key);
        }
    }
}
