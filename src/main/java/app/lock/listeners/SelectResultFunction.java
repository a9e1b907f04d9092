/*
 * Callback that passes a selected AppInfo to one of two activities by kind. Kind 0 refreshes the
 * selection state in CustomUnlockTimeSelectAppActivity, and any other kind toggles the app's
 * hidden state in HideAppMainActivity. Both paths return Unit.
 */
package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity;
import com.talvelor.applock.hideapp.main.HideAppMainActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import app.db.entity.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SelectResultFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ViewModelActivity activity;

    public /* synthetic */ SelectResultFunction(ViewModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelActivity viewModelActivity = activity;
        switch (this.kind) {
            case 0:
                CustomUnlockTimeSelectAppActivity.refreshSelectionState((CustomUnlockTimeSelectAppActivity) viewModelActivity, (AppInfo) obj);
                return Unit.INSTANCE;
            default:
                AppInfo appInfo = (AppInfo) obj;
                // Only this path checks for null. Kind 0 passes a null AppInfo straight to
                // refreshSelectionState.
                if (appInfo != null) {
                    ((HideAppMainActivity) viewModelActivity).toggleAppHidden(appInfo);
                }
                return Unit.INSTANCE;
        }
    }
}
