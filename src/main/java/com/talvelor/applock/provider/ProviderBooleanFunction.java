package com.talvelor.applock.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The argument is cast to Boolean, so any other type throws ClassCastException. A null argument
 * passes through.
 */
public final class ProviderBooleanFunction implements Function1 {
    @Override // function.Function1
    public final Object invoke(Object obj) {
        // The debug restore dialog's result is not used.
        Boolean isSuccess = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
