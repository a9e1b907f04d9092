/*
 * Builds a zzavi message from the host's version info and this task's debug flag, then passes it,
 * a context and the host's m flag to zzayz.zza and calls zzm on the result. If any
 * NullPointerException escapes that work, it is caught and reported through the host's h field
 * together with the time spent.
 */
package app.billing;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.zzavh;
import com.google.android.gms.internal.ads.zzavi;
import com.google.android.gms.internal.ads.zzayz;

public final class ApplicationInfoTask implements Runnable {
    @Override
    public final void run() {
        boolean enableDebug = this.enableDebug;
        zzk adsHost = this.adsHost;
        // Taken before the try so the reported duration covers all the work done up to the
        // failure.
        final long startTime = System.currentTimeMillis();
        com.google.android.gms.internal.ads.zzavi info;
        try {
            Context context = adsHost.j;
            VersionInfoParcel versionInfo = adsHost.l;
            boolean hostFlag = adsHost.m;
            com.google.android.gms.internal.ads.zzavh builder = zzavi.zze();
            builder.zzb(enableDebug);
            String str = versionInfo.a;
            builder.zza(str);
            info = (zzavi) builder.zzbm();

            Context context2;
            // The application context is preferred; the given context is used only when
            // getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context2 = applicationContext;
            } else {
                context2 = context;
            }
            com.google.android.gms.internal.ads.zzayz.zza(context2, info, hostFlag).zzm();
        } catch (NullPointerException in) {
            // For example, a start at 1000 ms and a failure at 1040 ms report 40 ms under code
            // 2027.
            final long endTime = System.currentTimeMillis();
            adsHost.h.zzc(2027, endTime - startTime, in);
        }
    }

    public ApplicationInfoTask(zzk adsHost, boolean enableDebug) {
        this.adsHost = adsHost;
        this.enableDebug = enableDebug;
    }

    public final zzk adsHost;
    public final boolean enableDebug;

}
