/*
 * Supplier whose invoke() returns the result of the static call M4_2.b(), keeping no state.
 */
package app.dispatch3;

import com.inmobi.media.M4_2;

import app.functions.Supplier;

public final class M4Supplier implements Supplier {
    public M4Supplier() {
    }

    @Override
    public final Object invoke() {
        switch (0) {
            default:
                return M4_2.b();
        }
    }
}
