/*
 * Kotlin one-argument function that picks its call by kind: 0 hands the Jc_2 target and an
 * InMobiNative argument to Jc_2.g, and any other kind hands the hf_2 target and a Throwable
 * argument to hf_2.a.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc_2;
import com.inmobi.media.hf_2;

public final class ConvertingFunction implements Function1 {

    public final Object target;
    public final int kind;

    public ConvertingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        return kind == 0 ?
                Jc_2.g((Jc_2) target, (InMobiNative) o) :
                hf_2.a((hf_2) target, (Throwable) o);
    }
}
