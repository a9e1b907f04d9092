package com.talvelor.gallery.global;

import Uf.l_2;

import kotlin.Unit;

/**
 * Handler for the titled unhide dialog. It ignores the Boolean.
 */
final class UnHideConfirmCallback implements l_2<Boolean, Unit> {
    @Override
    public Unit invoke(Boolean vf) {
        return Unit.INSTANCE;
    }
}
