/*
 * Turns a boxed integer position into a call to CustomUnlockTimeEditActivity.removeAppAt for the
 * held activity and returns that method's result.
 */
package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class EditActivityIntFunction implements Function1 {
    public final /* synthetic */ CustomUnlockTimeEditActivity activity;

    public /* synthetic */ EditActivityIntFunction(CustomUnlockTimeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position) {
        // A null argument throws NullPointerException on unboxing.
        int pos = (Integer) position;
        return CustomUnlockTimeEditActivity.removeAppAt(activity, pos);
    }
}
