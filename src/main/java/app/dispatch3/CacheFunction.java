/*
 * Kotlin one-argument function that casts its argument to I2_2 and returns y3_2.a of it.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.I2_2;
import com.inmobi.media.y3_2;

public final class CacheFunction implements Function1 {
    @Override
    public Object invoke(Object o) {
        return y3_2.a((I2_2) o);
    }
}
