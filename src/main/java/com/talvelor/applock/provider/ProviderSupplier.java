/*
 * Returns a result chosen by the kind fixed at construction: kind 0 yields Unit and any other kind
 * yields Je_2.e(), so one instance always takes the same branch.
 */
package com.talvelor.applock.provider;

import com.inmobi.media.Je_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override // function.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The debug dialogs' listener has no result to give.
                return Unit.INSTANCE;
            default:
                return Je_2.e();
        }
    }
}
