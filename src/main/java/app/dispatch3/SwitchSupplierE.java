/*
 * Kotlin no-argument function: kind 0 returns Vi.a, while any other kind reads ReferrerInfo.get,
 * posts that value to AnalyticsBridge and returns Unit.
 */
package app.dispatch3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.AnalyticsBridge;
import app.callback.PrivateHelper;
import app.referrer.ReferrerInfo;

import com.inmobi.media.Vi;

public final class SwitchSupplierE implements Function0 {
    public final int kind;

    public SwitchSupplierE(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? Vi.a() : logValue();
    }

    private static final Unit logValue() {
        String value = ReferrerInfo.get();
        // The event name is produced at run time by PrivateHelper.decodeString from two constant
        // strings.
        AnalyticsBridge.postEvent(PrivateHelper.decodeString("Mg==", "ajoAvhOE"), value);
        return Unit.INSTANCE;
    }
}
