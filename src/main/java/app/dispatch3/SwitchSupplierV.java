/*
 * Kotlin no-argument function returning Rg_2.a when kind is 0 and j9_2.a for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import com.inmobi.media.Rg_2;
import com.inmobi.media.j9_2;

public final class SwitchSupplierV implements Function0 {
      public final int kind;

    public SwitchSupplierV(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? Rg_2.a() : j9_2.a();
    }
}
