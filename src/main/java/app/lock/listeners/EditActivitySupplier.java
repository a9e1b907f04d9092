package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;

import functions.Supplier;
import kotlin.Unit;

/**
 * Exposes dismissGuide on the held activity as a no-argument supplier.
 */
public final /* synthetic */ class EditActivitySupplier implements Supplier {
    public final /* synthetic */ CustomUnlockTimeEditActivity activity;

    public /* synthetic */ EditActivitySupplier(CustomUnlockTimeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.dismissGuide();
        return Unit.INSTANCE;
    }
}
