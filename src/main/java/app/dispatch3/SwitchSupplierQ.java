/*
 * Kotlin no-argument function over one target: kind 0 returns Ql.f of it as a Ql, and any other
 * kind returns we_2.e of it as a we_2.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Ql;
import com.inmobi.media.we_2;

public final class SwitchSupplierQ implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplierQ(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return kind == 0 ?
                Ql.f((Ql) target) :
                we_2.e((we_2) target);
    }
}
