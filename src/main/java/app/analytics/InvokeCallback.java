/*
 * Adapts a Function0 to the mf.b_2.d_2 callback: c ignores its argument and runs the stored action
 * each time it is called.
 */
package app.analytics;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements mf.b_2.d_2 {

    public final Function0 action;

    public InvokeCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public final void c(Object obj) {
        action.invoke();
    }
}
