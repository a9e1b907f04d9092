/*
 * Adapts the one-argument callback a to a three-argument form by forwarding only the Throwable and
 * discarding the value and the context.
 */
package fg;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class i_2 implements Function3<Throwable, Object, CoroutineContext, Unit> {
    public final og.c_2 a;

    public i_2(og.c_2 a) {
        this.a = a;
    }

    @Override
    public Unit invoke(Throwable th, Object ignore, CoroutineContext coroutineContext) {
        a.invoke(th);
        return Unit.INSTANCE;
    }
}
