/*
 * One-argument function that passes its input to a static method chosen by id: 0 uses Mh.a, and
 * any other id uses bk.a.
 */
package app.dispatch3;

import app.functions.Function1;

import com.inmobi.media.I2_2;
import com.inmobi.media.Mh;
import com.inmobi.media.bk;

public final class ObjectFunction2 implements Function1 {
    public final int id;

    public ObjectFunction2(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        // The cast runs before the switch, so a non-I2_2 argument throws ClassCastException for
        // every id.
        I2_2 value = (I2_2) obj;
        switch (i) {
            case 0:
                switch (0) {
                    default:
                        return Mh.a(value);
                }
            default:
                switch (0) {
                    default:
                        return bk.a(value);
                }
        }
    }
}
