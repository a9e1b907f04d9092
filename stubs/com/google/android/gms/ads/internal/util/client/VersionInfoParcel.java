// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the SDK's version (a).
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final String a;

    public VersionInfoParcel(String version) {
        this.a = version;
    }
}
