// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: its remote flags; zzd is the overlay page's path, unset (empty).
package com.google.android.gms.internal.ads;

public final class zzbiq {
    public static final Flag zzd = new Flag("");

    public static final class Flag {
        private volatile Object value;

        public Flag(Object defaultValue) {
            this.value = defaultValue;
        }

        public Object zze() {
            return value;
        }
    }
}
