/*
 * Function1 adapter that routes a loaded result to a static method of its activity: kind 0 passes
 * a List to OtherFileDealActivity.onDataLoaded, and any other kind passes a LayoutConfig to
 * CustomUnlockTimeEditActivity.applyTemplate. The activity and the argument must have the types
 * the kind expects, or the casts throw ClassCastException.
 */
package app.clean.other;

import app.db.entity.LayoutConfig;
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.other.OtherFileDealActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements Function1 {
    public final int kind;
    public final ViewModelActivity activity;

    public ActivityResultHandler(ViewModelActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return OtherFileDealActivity.onDataLoaded((OtherFileDealActivity) this.activity, (List) it);
            default:
                return CustomUnlockTimeEditActivity.applyTemplate((CustomUnlockTimeEditActivity) this.activity, (LayoutConfig) it);
        }
    }
}
