/*
 * Fold step that rebuilds a context: each v_2 element adds the context from its B() instead of
 * itself, and every other element is added unchanged.
 */
package fg;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class y_2 implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        return element instanceof v_2 ? acc.plus(((v_2) element).B()) : acc.plus(element);
    }
}
