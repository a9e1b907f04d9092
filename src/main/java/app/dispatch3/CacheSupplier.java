/*
 * Kotlin no-argument function that returns the result of the static y3_2.b on every call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.y3_2;

public final class CacheSupplier implements Function0 {
    public CacheSupplier() {

    }

    @Override
    public Object invoke() {
        return y3_2.b();
    }
}
