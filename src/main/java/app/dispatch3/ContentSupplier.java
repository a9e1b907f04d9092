/*
 * Kotlin no-argument function that forwards to the static x9_2.b and returns its value.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.x9_2;

public final class ContentSupplier implements Function0 {
    public ContentSupplier(){}

    @Override
    public Object invoke() {
        return x9_2.b();
    }
}
