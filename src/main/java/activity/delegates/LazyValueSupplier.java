/*
 * Supplies one of three values on demand, selected by the index given at construction; nothing is
 * cached, so each invoke produces a fresh result.
 */
package activity.delegates;

import com.inmobi.media.gi;
import com.talvelor.clean.similar.SimilarActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.random.Random;

public final class LazyValueSupplier implements Function0 {
    public final int index;

    public LazyValueSupplier(int i) {
        this.index = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.index) {
            // Index 0 boxes Random.Default.nextInt(25, 40), index 1 returns Unit.INSTANCE, and any
            // other index returns gi.f().
            case 0:
            int i = SimilarActivity.DEFAULT_VALUE;
            // The upper bound is exclusive, so the boxed value lies between 25 and 39.
            return Integer.valueOf(Random.Default.nextInt(25, 40));
            case 1:
            return Unit.INSTANCE;
            default:
                return gi.f();
        }
    }
}
