/*
 * Kotlin no-argument function over one target: kind 0 returns Ql.e of it as a Ql, and any other
 * kind returns we_2.g of it as a we_2.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Ql;
import com.inmobi.media.we_2;

public final class SwitchSupplierP implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchSupplierP(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return this.kind == 0 ?
                Ql.e((Ql) target) :
                we_2.g((we_2) target);
    }
}
