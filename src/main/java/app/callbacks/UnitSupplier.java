package app.callbacks;

import Gf.q_2;
import Uf.a_2;

/**
 * Returns the same shared q_2.a value on every call and holds no state of its own.
 */
public final class UnitSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return q_2.a;
    }
}
