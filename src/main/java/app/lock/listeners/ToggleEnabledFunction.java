/*
 * Callback bound to one edit activity and one LayoutConfig. On true it asks the activity's
 * CustomUnLockTimeViewModel to save that config with a true flag, and on false it does nothing.
 */
package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel;
import app.db.entity.LayoutConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ToggleEnabledFunction implements Function1 {
    public final /* synthetic */ CustomUnlockTimeEditActivity activity;
    public final /* synthetic */ LayoutConfig item;

    public /* synthetic */ ToggleEnabledFunction(CustomUnlockTimeEditActivity activity, LayoutConfig item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing. mViewModel must be a
        // CustomUnLockTimeViewModel, or the cast throws.
        boolean enabled = ((Boolean) obj).booleanValue();
        if (enabled) {
            CustomUnlockTimeEditActivity customUnlockTimeEditActivity = activity;
            ((CustomUnLockTimeViewModel) customUnlockTimeEditActivity.mViewModel).saveRecord(customUnlockTimeEditActivity, item, true);
        }
        return Unit.INSTANCE;
    }
}
