/*
 * Supplier whose invoke() returns the result of the static call z5_2.d(), keeping no state at all.
 */
package app.dispatch3;

import com.inmobi.media.z5_2;

import app.functions.Supplier;

public final class SimpleSupplier implements Supplier {
    public SimpleSupplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return z5_2.d();
        }
    }
}
