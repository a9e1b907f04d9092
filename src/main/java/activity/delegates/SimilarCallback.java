/*
 * Adapts SimilarActivity.handleItemChecked to a Kotlin Function2 by unboxing the first argument as
 * an Integer position and the second as a Boolean state; a null or differently typed argument
 * throws on the cast or the unboxing.
 */
package activity.delegates;

import com.talvelor.clean.similar.SimilarActivity;
import kotlin.jvm.functions.Function2;

public final class SimilarCallback implements Function2 {
    public final SimilarActivity activity;

    public SimilarCallback(SimilarActivity similarActivity) {
        this.activity = similarActivity;
    }

    @Override // Function2
    public final Object invoke(Object invoke, Object invoke2) {
        return SimilarActivity.handleItemChecked(
                this.activity,
                ((Integer) invoke).intValue(),
                ((Boolean) invoke2).booleanValue());
    }
}
