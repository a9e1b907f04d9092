/*
 * Supplier whose invoke() returns the result of the static call q6_2.a(), keeping no state.
 */
package app.dispatch3;

import com.inmobi.media.q6_2;

import app.functions.Supplier;

public final class Q6Supplier implements Supplier {
    public Q6Supplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return q6_2.a();
        }
    }
}
