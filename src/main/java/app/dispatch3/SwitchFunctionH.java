/*
 * Kotlin one-argument function switched on kind: 0 returns Jc_2.a for the Jc_2 target and an
 * InMobiNative argument, and any other kind returns kk.a for the kk target and an I2_2 argument.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.I2_2;
import com.inmobi.media.Jc_2;
import com.inmobi.media.kk;

public final class SwitchFunctionH implements Function1 {
    /**
     * Typed Object so one class serves both kinds; its real class must match kind or invoke throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SwitchFunctionH(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        return this.kind == 0 ?
                Jc_2.a((Jc_2) target, (InMobiNative) o) :
                kk.a((kk) target, (I2_2) o);
    }
}
