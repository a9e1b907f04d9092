/*
 * Kotlin no-argument function that forwards to the static z5_2.C and returns its value.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.z5_2;

public final class ConstantSupplier implements Function0 {
    public ConstantSupplier() {

    }

    @Override
    public Object invoke() {
        return z5_2.C();
    }
}
