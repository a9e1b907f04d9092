/*
 * Narrows a coroutine context element to B_2, returning null for any element of another type.
 */
package fg;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class A_2 implements Function1<CoroutineContext.Element, B_2> {
    @Override
    public B_2 invoke(CoroutineContext.Element element) {
        return element instanceof B_2 ? (B_2) element : null;
    }
}
