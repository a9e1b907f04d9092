/*
 * Two-argument callback that unboxes an integer and casts a LayoutConfig, then passes both, with
 * the held activity, to CustomUnlockTimeMainActivity.onItemToggled and returns its result.
 */
package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity;
import app.db.entity.LayoutConfig;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TimeItemChangeCallback implements Function2 {
    public final /* synthetic */ CustomUnlockTimeMainActivity activity;

    public /* synthetic */ TimeItemChangeCallback(CustomUnlockTimeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null first argument throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        LayoutConfig item = (LayoutConfig) obj2;
        return CustomUnlockTimeMainActivity.onItemToggled(activity, intValue, item);
    }
}
