/*
 * Supplier bound to a target at construction; id 0 returns Gc_2.b on the target, and any other id
 * returns ea_2.a on it.
 */
package app.dispatch3;

import com.inmobi.media.Gc_2;
import com.inmobi.media.ea_2;

import app.functions.Supplier;

public final class ObjectSupplier implements Supplier {
    public final int id;
    /**
     * Its runtime type must be Gc_2 for id 0 and ea_2 otherwise, or invoke() throws
     * ClassCastException.
     */
    public final Object target;

    public ObjectSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Gc_2.b((Gc_2) this.target);
                }
            default:
                switch (0) {
                    default:
                        return ea_2.a((ea_2) this.target);
                }
        }
    }
}
