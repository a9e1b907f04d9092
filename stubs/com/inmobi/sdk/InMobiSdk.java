// Stand-in for the InMobi ads SDK (not served here): initialisation reports done; no ad is ever served.
package com.inmobi.sdk;

public final class InMobiSdk {
    private static volatile boolean initialized;

    /** Marks initialisation as finished. */
    public static void b() {
        initialized = true;
    }
}
