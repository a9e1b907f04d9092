/*
 * Fold step that becomes true and stays true once any visited context element is a v_2.
 */
package fg;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class w_2 implements Function2<Boolean, CoroutineContext.Element, Boolean> {
    @Override
    public Boolean invoke(Boolean active, CoroutineContext.Element element) {
        return active || element instanceof v_2;
    }
}
