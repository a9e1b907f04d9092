/*
 * Supplier whose invoke() returns the result of the static call E0_2.a(), keeping no state.
 */
package app.dispatch3;

import app.functions.Supplier;

public final class ServiceSupplier implements Supplier {
    public ServiceSupplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return com.inmobi.media.E0_2.a();
        }
    }
}
