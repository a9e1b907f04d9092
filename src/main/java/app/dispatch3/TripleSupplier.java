/*
 * Supplier with three static no-argument choices picked by id. Id 0 returns Bc_2.b() and id 1
 * returns Nc_2.a(). Any other value, including a negative one, returns z5_2.D(). Only the id is
 * stored.
 */
package app.dispatch3;

import com.inmobi.media.Bc_2;
import com.inmobi.media.Nc_2;
import com.inmobi.media.z5_2;

import app.functions.Supplier;

public final class TripleSupplier implements Supplier {
    public final int id;

    public TripleSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Bc_2.b();
                }
            case 1:
                switch (0) {
                    default:
                        return Nc_2.a();
                }
            default:
                switch (0) {
                    default:
                        return z5_2.D();
                }
        }
    }
}
