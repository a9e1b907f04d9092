/*
 * Kotlin one-argument function that casts its argument to a Map.Entry and returns Ue_2.a of that
 * entry.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.Ue_2;

import java.util.Map;

public final class MapEntryFunction implements Function1 {
    public MapEntryFunction(){}

    @Override
    public Object invoke(Object o) {
        return Ue_2.a((Map.Entry) o);
    }
}
