package com.talvelor.gallery.global;

import Uf.l_2;

/**
 * Handler for the titled unhide dialog. It ignores the Boolean and returns null.
 */
final class UnHideConfirmCallback implements l_2<Boolean, Void> {
    @Override
    public Void invoke(Boolean vf) {
        return null;
    }
}
