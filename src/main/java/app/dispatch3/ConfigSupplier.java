/*
 * Kotlin no-argument function that returns xi.a each time it is invoked.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.xi;

public final class ConfigSupplier implements Function0 {
    @Override
    public Object invoke() {
        return xi.a();
    }
}
