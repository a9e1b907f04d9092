/*
 * Kotlin no-argument function returning Ba_2.a when kind is 0 and z5_2.c for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Ba_2;
import com.inmobi.media.z5_2;

public final class SwitchSupplierH implements Function0 {
    public final int kind;

    public SwitchSupplierH(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? Ba_2.a() :
                z5_2.c();
    }
}
