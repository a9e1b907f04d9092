/*
 * Kotlin no-argument function over a y2_2 target: kind 0 casts it to X5_2 for X5_2.a, and any
 * other kind passes it straight to y2_2.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.X5_2;
import com.inmobi.media.y2_2;

public final class SwitchSupplierI implements Function0 {
    public final int kind;
    public final y2_2 target;

    public SwitchSupplierI(y2_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return kind == 0 ?
                X5_2.a((X5_2) this.target) :
                y2_2.a(this.target);
    }
}
