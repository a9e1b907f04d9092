package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;

import functions.Supplier;

/**
 * Exposes dismissGuide on the held activity as a no-argument supplier and returns its result
 * unchanged.
 */
public final /* synthetic */ class EditActivitySupplier implements Supplier {
    public final /* synthetic */ CustomUnlockTimeEditActivity activity;

    public /* synthetic */ EditActivitySupplier(CustomUnlockTimeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return CustomUnlockTimeEditActivity.dismissGuide(activity);
    }
}
