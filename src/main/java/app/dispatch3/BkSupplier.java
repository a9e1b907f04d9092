/*
 * Supplier whose invoke() returns the result of the static call bk.c(), keeping no state.
 */
package app.dispatch3;

import com.inmobi.media.bk;

import app.functions.Supplier;

public final class BkSupplier implements Supplier {
    public BkSupplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return bk.c();
        }
    }
}
