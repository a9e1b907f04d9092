/*
 * Supplier whose invoke() returns the result of the static call p6_2.a(), keeping no state.
 */
package app.dispatch3;

import com.inmobi.media.p6_2;

import app.functions.Supplier;

public final class P6Supplier implements Supplier {
    public P6Supplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return p6_2.a();
        }
    }
}
