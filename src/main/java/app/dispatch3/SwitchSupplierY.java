package app.dispatch3;

import kotlin.jvm.functions.Function0;

import ads2.AdManager;

import com.inmobi.media.yh;

/**
 * kind 0 returns yh.a. Any other kind marks the ad SDK as initialised (AdManager.initialized) for the
 * whole app and returns null.
 */
public final class SwitchSupplierY implements Function0 {
    public final int kind;

    public SwitchSupplierY(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind){
            case 0:
                return yh.a();
            default:
                AdManager.initialized = true;
                return null;
        }
    }
}
