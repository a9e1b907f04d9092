/*
 * Kotlin no-argument function that returns the static Ab_2.a result on each call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Ab_2;

public final class IdSupplier implements Function0 {
    public IdSupplier(){}
    @Override
    public Object invoke() {
        return Ab_2.a();
    }
}
