/*
 * Supplier whose invoke() returns the result of the static call z5_2.b(), keeping no state.
 */
package app.dispatch3;

import com.inmobi.media.z5_2;

import app.functions.Supplier;

public final class PlainSupplier implements Supplier {
    public PlainSupplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return z5_2.b();
        }
    }
}
