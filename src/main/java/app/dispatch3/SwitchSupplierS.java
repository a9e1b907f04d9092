/*
 * Kotlin no-argument function over one target: kind 0 returns Ql.b of it as a Ql, and any other
 * kind returns we_2.b of it as a we_2.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Ql;
import com.inmobi.media.we_2;

public final class SwitchSupplierS implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplierS(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return this.kind == 0 ?
                Ql.b((Ql) target) :
                we_2.b((we_2) target);
    }
}
