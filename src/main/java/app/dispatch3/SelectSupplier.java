/*
 * Supplier that picks between two static no-argument calls by id: 0 returns Bc_2.d(), and any
 * other value returns z5_2.a().
 */
package app.dispatch3;

import com.inmobi.media.Bc_2;
import com.inmobi.media.z5_2;

import app.functions.Supplier;

public final class SelectSupplier implements Supplier {
    public final int id;

    public SelectSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Bc_2.d();
                }
            default:
                switch (0) {
                    default:
                        return z5_2.a();
                }
        }
    }
}
