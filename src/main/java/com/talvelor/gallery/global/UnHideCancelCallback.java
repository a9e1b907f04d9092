package com.talvelor.gallery.global;

import Uf.l_2;

/**
 * Handler for the untitled unhide dialog. It ignores the Boolean and returns null.
 */
final class UnHideCancelCallback implements l_2<Boolean, Void> {
    @Override
    public Void invoke(Boolean i) {
        return null;
    }
}
