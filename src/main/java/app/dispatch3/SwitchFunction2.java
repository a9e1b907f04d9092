/*
 * Supplier bound to a target: id 0 returns Nc_2.a on it and any other id returns db_2.a on it. The
 * target's type must match the id, or the cast throws ClassCastException.
 */
package app.dispatch3;

import com.inmobi.media.Nc_2;
import com.inmobi.media.db_2;

import app.functions.Supplier;

public final class SwitchFunction2 implements Supplier {
    public final int id;
    public final Object target;

    public SwitchFunction2(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Nc_2.a((Nc_2) this.target);
                }
            default:
                switch (0) {
                    default:
                        return db_2.a((db_2) this.target);
                }
        }
    }
}
