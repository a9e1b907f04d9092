// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the ads host's state read by its tasks (context, version, flag, timing log).
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class zzk {
    public final Timing h;
    public final Context j;
    public final VersionInfoParcel l;
    public final boolean m;

    /** Where the host's tasks report how long they took. */
    public interface Timing {
        void zzb(int event, long millis);

        void zzc(int event, long millis, Throwable error);

        void zzf(int event, long millis, String detail);
    }

    public zzk(Timing timing, Context context, VersionInfoParcel versionInfo, boolean flag) {
        this.h = timing;
        this.j = context;
        this.l = versionInfo;
        this.m = flag;
    }
}
