/*
 * Kotlin one-argument function returning Og_2.a of its argument cast to String.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Og_2;

public final class StringFunction implements Function1 {
    @Override
    public Object invoke(Object o) {
        return Og_2.a((String) o);
    }
}
