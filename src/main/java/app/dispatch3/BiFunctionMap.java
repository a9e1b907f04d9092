/*
 * Kotlin two-argument function that casts its arguments to a String and a Map and returns gi.a
 * applied to both.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function2;

import com.inmobi.media.gi;

import java.util.Map;

public final class BiFunctionMap implements Function2 {
    public BiFunctionMap() {}

    @Override
    public Object invoke(Object obj, Object obj2) {
        return gi.a((String) obj, (Map) obj2);
    }
}
