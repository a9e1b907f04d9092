/*
 * One-argument function that combines the target fixed at construction with the call argument. Id
 * 0 passes an Na_2 target and an I2_2 argument to Na_2.a. Any other id passes an mh_2 target and
 * an hh_2 argument to mh_2.a.
 */
package app.dispatch3;

import app.functions.Function1;

import com.inmobi.media.I2_2;
import com.inmobi.media.Na_2;
import com.inmobi.media.hh_2;
import com.inmobi.media.mh_2;

public final class PairFunction implements Function1 {
    public final int id;
    public final Object target;

    public PairFunction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Na_2.a((Na_2) this.target, (I2_2) obj);
                }
            default:
                switch (0) {
                    default:
                        return mh_2.a((mh_2) this.target, (hh_2) obj);
                }
        }
    }
}
