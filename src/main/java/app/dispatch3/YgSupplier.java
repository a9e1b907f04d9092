/*
 * Supplier whose invoke() returns the result of the static call Yg_2.c(), keeping no state.
 */
package app.dispatch3;

import com.inmobi.media.Yg_2;

import app.functions.Supplier;

public final class YgSupplier implements Supplier {
    public YgSupplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return Yg_2.c();
        }
    }
}
