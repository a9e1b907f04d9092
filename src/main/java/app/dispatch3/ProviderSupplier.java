/*
 * Kotlin no-argument function that forwards to the static Rg_2.f and returns its value.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Rg_2;

public final class ProviderSupplier implements Function0 {
    public ProviderSupplier(){}

    @Override
    public Object invoke() {
        return Rg_2.f();
    }
}
