/*
 * Kotlin no-argument function that forwards to the static R9_2.b and returns its value.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.R9_2;

public final class MediaSupplier implements Function0 {
    public MediaSupplier(){}

    @Override
    public Object invoke() {
        return R9_2.b();
    }
}
