/*
 * Function1 callback whose kind picks its behaviour: kind 0 hands a ProgressEvent to
 * OtherFileDealActivity.updateProgress, and any other kind closes a CustomUnlockTimeEditActivity.
 * The held activity must match the kind, or the cast throws ClassCastException.
 */
package app.clean.other;

import app.media.ProgressEvent;
import app.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.other.OtherFileDealActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityEventHandler implements Function1 {
    public final int kind;
    public final ViewModelActivity activity;

    public ActivityEventHandler(ViewModelActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        final ViewModelActivity current = this.activity;
        // Kind 0 returns whatever updateProgress returns, and every other kind returns Unit.
        switch (this.kind) {
            case 0:
                return OtherFileDealActivity.updateProgress((OtherFileDealActivity) current, (ProgressEvent) it);
            default:
                Boolean result = (Boolean) it;
                int defaultType = CustomUnlockTimeEditActivity.DEFAULT_VALUE;
                // Listeners on the refresh key get false before the toast is shown and the screen
                // finishes.
                LiveEventBus.get("refresh_custom_unlock_time_main").post(Boolean.FALSE);
                ToastUtils.showRes(2131820869);
                ((CustomUnlockTimeEditActivity) current).finish();
                return Unit.INSTANCE;
        }
    }
}
