/*
 * Kotlin one-argument function that casts its argument to oi and returns gi.b applied to it.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.gi;
import com.inmobi.media.oi;

public final class ObjectFunction implements Function1 {
    public ObjectFunction() {}

    @Override
    public Object invoke(Object obj) {
        return gi.b((oi) obj);
    }
}
