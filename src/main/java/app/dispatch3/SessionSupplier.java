/*
 * Kotlin no-argument function that returns the static Je_2.h result on each call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Je_2;

public final class SessionSupplier implements Function0 {
    public SessionSupplier(){}
    @Override
    public Object invoke() {
        return Je_2.h();
    }
}
