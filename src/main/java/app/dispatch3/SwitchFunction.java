/*
 * Kotlin one-argument function that needs no target: kind 0 casts the argument to oi for gi.a, and
 * any other kind casts it to gi for t7_2.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.gi;
import com.inmobi.media.oi;
import com.inmobi.media.t7_2;

public final class SwitchFunction implements Function1 {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        return kind == 0 ? gi.a((oi) o) :
                t7_2.a((gi) o);
    }
}
