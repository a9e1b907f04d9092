/*
 * Kotlin no-argument function bound to one target: kind 0 returns A0_2.b, kind 1 returns a2_2.e,
 * and any other kind returns lj.g, each given the target cast to that branch's class.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.a2_2;
import com.inmobi.media.lj;

public final class SwitchSupplierA implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchSupplierA(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return kind == 0
                ? com.inmobi.media.A0_2.b((com.inmobi.media.A0_2) target) :
                kind == 1
                    ? a2_2.e((a2_2) target) :
                    lj.g((lj) target);
    }
}
