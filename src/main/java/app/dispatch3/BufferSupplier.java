/*
 * Kotlin no-argument function that returns whatever the static Je_2.a yields on each call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Je_2;

public final class BufferSupplier implements Function0 {
    public BufferSupplier(){}

    @Override
    public Object invoke() {
        return Je_2.a();
    }
}
