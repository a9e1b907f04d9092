package app.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Returns the same shared Unit.INSTANCE value on every call and holds no state of its own.
 */
public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
