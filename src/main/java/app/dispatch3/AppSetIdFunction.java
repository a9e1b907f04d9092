/*
 * Kotlin one-argument function that casts its argument to AppSetIdInfo and returns
 * com.inmobi.media.B1_2.a of it.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdFunction implements Function1 {
    @Override
    public Object invoke(Object o) {
        return com.inmobi.media.B1_2.a((AppSetIdInfo) o);
    }
}
