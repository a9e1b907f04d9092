/*
 * Combines unrelated callback roles behind a kind field: stamping the current time into a Bundle,
 * reporting the app's target SDK level as text, rebuilding a P5.N0_2 from a Bundle, and casting
 * listeners by kind. Unlike the similar providers, the three-argument constructor keeps the
 * caller's kind.
 */
package app.cue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.android.gms.common.util.DefaultClock;

public final class TargetSdkProvider implements A1.o_2.a_2, P5.g_2.a_2, G6.p_2.a_2, c9.f_2.a_2 {
    public final int kind;

    public TargetSdkProvider(int kind) {
        this.kind = kind;
    }

    public static void putCurrentTime(DefaultClock defaultClock, Bundle bundle, String key) {
        defaultClock.getClass();
        // The clock is only null-checked; the stored time comes from System.currentTimeMillis, not
        // from the clock.
        bundle.putLong(key, System.currentTimeMillis());
    }

    @Override
    public String b(Context context) {
        String version;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo gives an empty string; targetSdkVersion needs no API level check.
        if (applicationInfo == null) {
            version = "";
        } else {
            version = String.valueOf(applicationInfo.targetSdkVersion);
        }
        return version;
    }

    @Override
    public P5.g_2 d(Bundle bundle) {
        // The result of comparing the stored type with 3 goes to G6.a_2.b. The stored flag is read
        // only when the presence flag is set; otherwise the no-argument form is built.
        G6.a_2.b(bundle.getInt(P5.F0_2.a, -1) == 3);
        if (bundle.getBoolean(P5.N0_2.e, false)) {
            return new P5.N0_2(bundle.getBoolean(P5.N0_2.f, false));
        }
        return new P5.N0_2();
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((H1.b_2) obj).getClass();
                return;
            default:
                ((Q5.b_2) obj).getClass();
                return;
        }
    }

    public TargetSdkProvider(int kind, Object first, Object second) {
        this.kind = kind;
    }
}
