/*
 * Supplies a value on demand through a Kotlin Function0 chosen by index: 0 calls
 * SimilarActivity.createLazyValue on the target, and any other index calls Ql.m on it. The
 * target's runtime class must match the index, or the cast throws ClassCastException.
 */
package activity.delegates;

import com.inmobi.media.Ql;
import com.talvelor.clean.similar.SimilarActivity;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int index;

    public final Object target;

    public ValueSupplier(Object target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
            return SimilarActivity.createLazyValue(
                        (SimilarActivity) this.target);
            default:
                return Ql.m(
                        (Ql) this.target);
        }
    }
}
