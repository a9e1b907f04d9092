// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the builder of zzavi.
package com.google.android.gms.internal.ads;

public final class zzavh {
    private boolean debug;
    private String version;

    public zzavh zzb(boolean debug) {
        this.debug = debug;
        return this;
    }

    public zzavh zza(String version) {
        this.version = version;
        return this;
    }

    public Object zzbm() {
        return new zzavi(debug, version);
    }
}
