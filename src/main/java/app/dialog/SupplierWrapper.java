/*
 * Kotlin Function0 whose invoke() result depends on the kind given at construction: kind 0 returns
 * SettingProviderImp.getNullCallback(), and any other kind returns Oi.a().
 */
package app.dialog;

import com.inmobi.media.Oi;
import com.talvelor.setting.global.helper.SettingProviderImp;
import kotlin.jvm.functions.Function0;

public final class SupplierWrapper implements Function0 {
    // Selects which value source invoke() returns.
    public final int kind;

    public SupplierWrapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingProviderImp.getNullCallback();
            default:
                return Oi.a();
        }
    }
}
