// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the app info sent with ad requests (debug flag and SDK version).
package com.google.android.gms.internal.ads;

public final class zzavi {
    public final boolean debug;
    public final String version;

    zzavi(boolean debug, String version) {
        this.debug = debug;
        this.version = version;
    }

    public static zzavh zze() {
        return new zzavh();
    }
}
