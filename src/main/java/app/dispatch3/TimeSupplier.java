/*
 * Kotlin no-argument function that returns the static Je_2.i result on each call.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Je_2;

public final class TimeSupplier implements Function0 {
    public TimeSupplier(){}

    @Override
    public Object invoke() {
        return Je_2.i();
    }
}
