/*
 * Supplier that returns one of two static no-argument calls, chosen by id: 0 returns E0_2.b() and
 * any other value returns e_2.a().
 */
package app.dispatch3;

import app.functions.Supplier;

public final class AltSupplier implements Supplier {
    public final int id;

    public AltSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return com.inmobi.media.E0_2.b();
                }
            default:
                switch (0) {
                    default:
                        return com.inmobi.media.e_2.a();
                }
        }
    }
}
