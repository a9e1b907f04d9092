package com.talvelor.gallery.global;

import Uf.l_2;

import kotlin.Unit;

/**
 * Handler for the untitled unhide dialog. It ignores the Boolean.
 */
final class UnHideCancelCallback implements l_2<Boolean, Unit> {
    @Override
    public Unit invoke(Boolean i) {
        return Unit.INSTANCE;
    }
}
