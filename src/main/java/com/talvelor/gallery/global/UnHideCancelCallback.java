package com.talvelor.gallery.global;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handler for the untitled unhide dialog. It ignores the Boolean.
 */
final class UnHideCancelCallback implements Function1<Boolean, Unit> {
    @Override
    public Unit invoke(Boolean i) {
        return Unit.INSTANCE;
    }
}
