/*
 * Kotlin no-argument function returning Je_2.g when kind is 0 and Tj.a for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Je_2;
import com.inmobi.media.Tj;

public final class SwitchSupplierL implements Function0 {
    public final int kind;

    public SwitchSupplierL(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.kind == 0 ? Je_2.g() : Tj.a();
    }
}
