// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the shared client state object.
package com.google.android.gms.ads.internal.util.client;

public final class zzl {
    public static final Object b = new Object();
}
