package com.talvelor.gallery.global;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handler for the titled unhide dialog. It ignores the Boolean.
 */
final class UnHideConfirmCallback implements Function1<Boolean, Unit> {
    @Override
    public Unit invoke(Boolean vf) {
        return Unit.INSTANCE;
    }
}
