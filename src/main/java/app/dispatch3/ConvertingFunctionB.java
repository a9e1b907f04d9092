/*
 * Kotlin one-argument function switched on kind: 0 returns Jc_2.b for the Jc_2 target and an
 * InMobiNative argument, while any other kind treats the target as a MoveToActivity and the
 * argument as a List and passes both to MoveToActivity.Companion.refreshList.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc_2;
import com.talvelor.gallery.vault.MoveToActivity;

import java.util.List;

public final class ConvertingFunctionB implements Function1 {
    public final int kind;
    public final Object target;

    public ConvertingFunctionB(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {

        if (kind == 0) {
            return Jc_2.b((Jc_2) target, (InMobiNative) o);
        }
        MoveToActivity.Companion.refreshList((MoveToActivity) target, (List) o);
        // Unit is returned so the Kotlin caller always gets a value; nothing from refreshList is
        // passed on.
        return Unit.INSTANCE;
    }
}
