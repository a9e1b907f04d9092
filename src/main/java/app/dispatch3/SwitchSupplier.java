/*
 * Kotlin no-argument function with three branches on kind: 0 returns Jo.a, 1 returns Vi.b, and
 * every other value, negative ones included, returns l4_2.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Jo;
import com.inmobi.media.Vi;
import com.inmobi.media.l4_2;

public final class SwitchSupplier implements Function0 {
    public final int kind;

    public SwitchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ?
                Jo.a() :
                kind == 1 ?
                        Vi.b() :
                        l4_2.a();
    }
}
