/*
 * Lazily created singleton holding a settable LoopLifecycleHandler. getInstance builds it on the
 * first call and returns that same instance afterwards.
 */
package app.loophandler;

import com.talvelor.bases.utils.handler.LoopLifecycleHandler;

public final class LoopHandlerHolder {
    public LoopLifecycleHandler handler;
    public static LoopHandlerHolder instance;

    public static LoopHandlerHolder getInstance() {
        if (instance == null) {
            instance = new LoopHandlerHolder();
        }
        return instance;
    }
}
