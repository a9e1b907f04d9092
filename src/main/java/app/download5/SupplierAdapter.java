/*
 * Supplier that picks its result by type. Type 0 returns a new Random on each call; any other type
 * returns the result of Je_2.b().
 */
package app.download5;

import com.inmobi.media.Je_2;

import functions.Supplier;

import java.util.Random;

public final class SupplierAdapter implements Supplier {
    public final int type;

    public SupplierAdapter(int i) {
        this.type = i;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new Random();
            default:
                return Je_2.b();
        }
    }
}
