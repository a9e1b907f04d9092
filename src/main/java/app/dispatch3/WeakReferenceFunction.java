/*
 * Kotlin one-argument function casting its argument to WeakReference and returning Rf_2.a of it.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Rf_2;

import java.lang.ref.WeakReference;

public final class WeakReferenceFunction implements Function1 {
    @Override
    public Object invoke(Object o) {
        return Rf_2.a((WeakReference) o);
    }
}
