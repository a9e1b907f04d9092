/*
 * Gathers several callback roles behind a kind field: reporting the app's minimum SDK level as
 * text, rebuilding a P5.O0_2.b_2 from a Bundle, returning field b of a q2.c_2, and casting
 * listeners by kind. The event constructors fix kind at 0 or 3 and keep nothing else.
 */
package app.cue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;

public final class MinSdkProvider implements A1.o_2.a_2, c8.f_2, P5.g_2.a_2, G6.p_2.a_2, c9.f_2.a_2 {
    public final int kind;

    public MinSdkProvider(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        return ((q2.c_2) obj).b;
    }

    @Override
    public String b(Context context) {
        String str;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null info
        // both give an empty string.
        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            str = String.valueOf(applicationInfo.minSdkVersion);
        } else {
            str = "";
        }
        return str;
    }

    @Override
    public P5.g_2 d(Bundle bundle) {
        int index = bundle.getInt(P5.O0_2.b_2.h, 0);
        // When keys are missing, the index and offset become 0, the placeholder flag becomes false
        // and the duration becomes -9223372036854775807.
        long duration = bundle.getLong(P5.O0_2.b_2.i, -9223372036854775807L);
        long offset = bundle.getLong(P5.O0_2.b_2.j, 0L);
        boolean placeholder = bundle.getBoolean(P5.O0_2.b_2.k, false);
        Bundle stateBundle = bundle.getBundle(P5.O0_2.b_2.l);
        // Without a nested bundle the static t6.a_2.f is used; otherwise the value is rebuilt
        // through t6.a_2.l from that bundle.
        t6.a_2 state = t6.a_2.f;
        if (stateBundle != null) {
            state = (t6.a_2) t6.a_2.l.d(stateBundle);
        }
        P5.O0_2.b_2 result = new P5.O0_2.b_2();
        result.i(null, null, index, duration, offset, state, placeholder);
        return result;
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

    public MinSdkProvider(H1.b_2.a_2 event, I1.u_2.a_2 config) {
        this.kind = 0;
    }

    public MinSdkProvider(Q5.b_2.a_2 event, int value) {
        this.kind = 3;
    }
}
