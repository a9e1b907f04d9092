/*
 * Kotlin no-argument function over one target: kind 0 returns lj.a of the target as an lj, while
 * any other kind treats it as an AllFeaturesActivity, calls updateSaveButton on it and returns
 * Unit.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.inmobi.media.lj;
import com.talvelor.applock.home.allfeatures.AllFeaturesActivity;

public final class SwitchSupplierX implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplierX(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind){
            case 0:
                return lj.a((lj)target);
            default:
                ((AllFeaturesActivity)target).updateSaveButton();
                return Unit.INSTANCE;
        }
    }
}
