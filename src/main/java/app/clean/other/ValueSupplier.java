/*
 * Function0 that supplies a value chosen by kind: kind 0 gives a random int, and any other kind
 * gives the result of Je_2.f().
 */
package app.clean.other;

import com.inmobi.media.Je_2;
import com.talvelor.clean.other.OtherFileDealActivity;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int defaultType = OtherFileDealActivity.DEFAULT_INT;
                // The upper bound is exclusive, so results range from 25 to 39.
                return Random.Default.nextInt(25, 40);
            default:
                return Je_2.f();
        }
    }
}
