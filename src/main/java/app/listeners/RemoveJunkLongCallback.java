/*
 * Accepts a Long and returns Unit. The value is unboxed but not stored, so a null or non-Long
 * argument throws.
 */
package app.listeners;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

public final class RemoveJunkLongCallback implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        int i = RemoveJunkActivity.UNSET_FLAG;
        return kotlin.Unit.INSTANCE;
    }
}
