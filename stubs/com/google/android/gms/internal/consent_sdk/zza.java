// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: the SDK's per-app root, which hands out the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation;

    private zza(Context context) {
        this.consentInformation = new zzj(context);
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
